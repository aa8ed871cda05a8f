/*
 * Opens the beat pad screen on click; the start screen stays on the back stack, so back returns to
 * it.
 */
package jacob.music.flute;

import android.content.Intent;
import android.view.View;

class StartToMainClickListener implements View.OnClickListener {

	final StartActivity activity;

	StartToMainClickListener(StartActivity startActivity) {
		activity = startActivity;
	}

	public void onClick(View view) {
		activity.startActivity(new Intent(activity.getApplicationContext(),
				MainActivity.class));
	}
}

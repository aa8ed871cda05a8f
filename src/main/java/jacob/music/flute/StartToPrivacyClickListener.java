/*
 * Opens the privacy policy screen on click without finishing the start screen, so back returns
 * there.
 */
package jacob.music.flute;

import android.content.Intent;
import android.view.View;

class StartToPrivacyClickListener implements View.OnClickListener {

	final StartActivity activity;

	StartToPrivacyClickListener(StartActivity startActivity) {
		activity = startActivity;
	}

	public void onClick(View view) {
		activity.startActivity(new Intent(activity.getApplicationContext(),
				PrivacyPolicyActivity.class));
	}
}

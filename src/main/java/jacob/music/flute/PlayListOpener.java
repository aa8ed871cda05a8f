/*
 * Opens the playlist screen from the main activity by starting PlayListActivity with an explicit
 * intent.
 */
package jacob.music.flute;

import android.content.Intent;
import android.view.View;

class PlayListOpener implements View.OnClickListener
{
	final MainActivity activity;
	PlayListOpener(final MainActivity usingActivity)
	{
		activity = usingActivity;
	}
	
	@Override
	public void onClick(View v) 
	{
		activity.startActivity(new Intent(activity, PlayListActivity.class));
	}

}

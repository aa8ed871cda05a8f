/*
 * Builds a plain-text send intent and opens it through the system chooser, which is titled with
 * the app name.
 */
package jacob.music.flute;

import android.content.Intent;
import android.view.View;

/**
 * Shares the app: its name and its store page, through the chooser.
 */
class ShareButtonListener implements View.OnClickListener
{
	final MainActivity activity;
	ShareButtonListener(final MainActivity usingActivity)
	{
		activity = usingActivity;
	}
	
	@Override
	public void onClick(View v) 
	{
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		// The text is the app name, a space, then the store link ending in this package name,
		// which MainActivityTest checks word for word.
		shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name)
				+ " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
		activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.app_name)));
	}
	
}

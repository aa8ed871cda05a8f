/*
 * Leaves the privacy policy screen by handing the click to the activity's standard back handling.
 */
package jacob.music.flute;

import android.view.View;

class PrivacyPolicyBackListener implements View.OnClickListener
{
	final PrivacyPolicyActivity activity;
	PrivacyPolicyBackListener(final PrivacyPolicyActivity usingActivity)
	{
		activity = usingActivity;
	}
	
	@Override
	public void onClick(View v) 
	{
		// Go back to main activity
		activity.onBackPressed();
	}

}

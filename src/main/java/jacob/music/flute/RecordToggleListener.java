/*
 * Switches the shared AudioMonitor between recording to a file and level monitoring, with
 * hasRecorded telling which mode is active.
 */
package jacob.music.flute;

import android.view.View;

class RecordToggleListener implements View.OnClickListener
{
	final MainActivity activity;
	RecordToggleListener(final MainActivity usingActivity)
	{
		activity = usingActivity;
	}
	
	@Override
	public void onClick(View v) 
	{
		if (activity.hasRecorded == true)
		{
			activity.playImage.setClickable(true);
			activity.hasRecorded = false;
			// stopRecording must come first, because the start methods do nothing while a recorder
			// exists.
			activity.audioMonitor.stopRecording();
			activity.audioMonitor.startMonitoring();
			activity.recordImage.setImageResource(R.drawable.record);
			
		}
		else
		{
			// hasSaved lets RecordSaveListener copy this new take once.
			activity.hasSaved = true;
			activity.hasRecorded = true;
			activity.audioMonitor.stopRecording();
			activity.audioMonitor.startRecording(activity.getApplicationContext());
			activity.recordImage.setImageResource(R.drawable.stop);
			// Playback stays blocked until recording stops.
			activity.playImage.setClickable(false);
		}
	}
	
	
}

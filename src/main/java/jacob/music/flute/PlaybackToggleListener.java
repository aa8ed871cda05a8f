/*
 * Toggles playback of the recording on the main screen, using the activity's playing flag to
 * choose between stopping and starting.
 */
package jacob.music.flute;

import android.view.View;

class PlaybackToggleListener implements View.OnClickListener
{
	final MainActivity activity;
	PlaybackToggleListener(final MainActivity usingActivity)
	{
		activity = usingActivity;
	}
	
	@Override
	public void onClick(View v) 
	{
		try
		{
			if (activity.playing)
			{
				activity.playing = false;
				// Stopping makes the beat and record buttons usable again. They are disabled while
				// playback runs.
				activity.beat1Image.setClickable(true);
				activity.beat2Image.setClickable(true);
				activity.beat3Image.setClickable(true);
				activity.beat4Image.setClickable(true);
				activity.recordImage.setClickable(true);
				activity.playImage.setImageResource(R.drawable.play);
				// Remove music Player
				activity.mediaPlayer.stop();
				activity.mediaPlayer.release();
			}
			else
			{
				try
				{
					// playRecording runs first, so if it throws IllegalStateException the flag,
					// icon and buttons all stay in the stopped state.
					activity.playRecording();
					activity.playing = true;
					activity.playImage.setImageResource(R.drawable.stop);
					activity.beat1Image.setClickable(false);
					activity.beat2Image.setClickable(false);
					activity.beat3Image.setClickable(false);
					activity.beat4Image.setClickable(false);
					activity.recordImage.setClickable(false);
				}
				catch (IllegalStateException e)
				{				
					e.printStackTrace();
				}
				
			}
		}
		catch (Exception e)
		{}
	}
	
}

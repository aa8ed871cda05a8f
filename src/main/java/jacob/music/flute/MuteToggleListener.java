package jacob.music.flute;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.widget.Toast;

class MuteToggleListener implements View.OnClickListener
{
	final MainActivity activity;
	MuteToggleListener(final MainActivity usingActivity)
	{
		activity = usingActivity;
	}
	
	@Override
	public void onClick(View v) 
	{
		// paused tracks the mute state, not playback. True means the music stream is muted.
		if (activity.paused == true)
		{
			activity.paused = false;
			// Unmute the music
			// Get the audio manager 
			MainActivity.audioManager = (AudioManager)activity.getSystemService(Context.AUDIO_SERVICE);
			// Unmute the stream ...
			MainActivity.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
			
			// Let the user know
			Toast.makeText(activity.getApplicationContext(), "Unmute", Toast.LENGTH_SHORT).show();
			
			// The icon comes from the current page's set. The page listeners pick the same on or
			// off set from paused, so both stay in step.
			activity.muteImage.setImageResource(activity.soundOnIcons[activity.index]);
		}
		else
		{
			activity.paused = true;
			// Mute the music
			// Get the audio manager 
			MainActivity.audioManager = (AudioManager)activity.getSystemService(Context.AUDIO_SERVICE);
			// mute the stream ...
			MainActivity.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
			
			// Let the user know
			Toast.makeText(activity.getApplicationContext(), "Mute", Toast.LENGTH_SHORT).show();
			
			activity.muteImage.setImageResource(activity.soundOffIcons[activity.index]);
			
		}
	}
	
}

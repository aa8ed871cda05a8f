package jacob.music.flute;

import android.media.MediaPlayer;

class PlayerPreparedListener2 implements MediaPlayer.OnPreparedListener
{
	final PlayListActivity activity;
	PlayerPreparedListener2(final PlayListActivity usingActivity)
	{
		activity = usingActivity;
	}
	
	/**
	 * Playback begins only once the player reports that it is prepared.
	 */
	@Override
	public void onPrepared(MediaPlayer mp)
	{
		// Play recorded sounds
   	    mp.start();
	}

}

/*
 * Starts the player it is registered on as soon as that player reports it is prepared, so
 * recordings play without any separate start call.
 */
package jacob.music.flute;

import android.media.MediaPlayer;

class PlayListPreparedListener implements MediaPlayer.OnPreparedListener
{
	final PlayListActivity activity;
	PlayListPreparedListener(final PlayListActivity usingActivity)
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

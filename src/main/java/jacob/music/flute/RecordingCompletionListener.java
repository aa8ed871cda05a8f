/*
 * When a recording finishes, it marks playback over, makes the four pads and the record button
 * clickable again, restores the play icon and frees MainActivity's current player.
 */
package jacob.music.flute;

import android.media.MediaPlayer;

class RecordingCompletionListener implements MediaPlayer.OnCompletionListener {

	final MainActivity activity;

	RecordingCompletionListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	public void onCompletion(MediaPlayer player) {
		activity.playing = false;
		activity.beat1Image.setClickable(true);
		activity.beat2Image.setClickable(true);
		activity.beat3Image.setClickable(true);
		activity.beat4Image.setClickable(true);
		activity.recordImage.setClickable(true);
		activity.playImage.setImageResource(R.drawable.play);
		// It stops and releases the activity's mediaPlayer field, not the player argument.
		activity.mediaPlayer.stop();
		activity.mediaPlayer.release();
	}
}

/*
 * When a beat finishes, it replays the same player while a pad is touched and the amplitude stays
 * below 12; otherwise it stops and releases it.
 */
package jacob.music.flute;

import android.media.MediaPlayer;
import android.util.Log;

class BeatCompletionListener
  implements MediaPlayer.OnCompletionListener
{

 BeatCompletionListener(MainActivity activity)
 {
     this.activity = activity;
 }

 public void onCompletion(MediaPlayer mp)
 {
	 activity.shouldPlay = false;
	 double amp= activity.audioMonitor.getAmplitude();
     // touching is shared by all pads, so a release on any pad ends the loop.
     if((amp >= 12) || !activity.touching)
     {
    	 mp.stop();
         mp.release();
     }
     else
     {
    	 activity.shouldPlay = true;
        Log.i("Sound Boolean", "True");
        mp.start();
     }
 }

 final MainActivity activity;
}

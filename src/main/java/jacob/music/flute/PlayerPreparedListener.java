/*
 * Starts the MediaPlayer that MainActivity.playRecording hands it once that player reports it is
 * prepared.
 */
package jacob.music.flute;

import android.media.MediaPlayer;

class PlayerPreparedListener
  implements MediaPlayer.OnPreparedListener
{

 PlayerPreparedListener(MainActivity activity)
 {
     this.activity = activity;
 }

 public void onPrepared(MediaPlayer mp)
 {
     mp.start();
 }

 final MainActivity activity;
}

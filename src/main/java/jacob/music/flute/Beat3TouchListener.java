package jacob.music.flute;

import android.view.MotionEvent;
import android.view.View;

class Beat3TouchListener
  implements View.OnTouchListener
{

 Beat3TouchListener(MainActivity activity)
 {
     this.activity = activity;
 }

 /**
  * Cases 0 and 1 are ACTION_DOWN and ACTION_UP. Down marks pad 3 as held and plays only when the
  * amplitude is below 12. Returning true keeps delivering UP.
  */
 public boolean onTouch(View v, MotionEvent event)
 {
     switch(event.getAction())
     {
     case 0:
         activity.beat3Pressed = true;
        activity.touching = true;
        double amp = activity.audioMonitor.getAmplitude();
        if(Double.valueOf(amp).doubleValue() < 12D)
        {
        	 activity.shouldPlay = true;
             activity.playBeat();
        }

         break;

     case 1:
    	 activity.beat3Pressed = false;
         activity.touching = false;
         break;
     }
     return true;
 }

 final MainActivity activity;
}

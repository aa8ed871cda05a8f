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
  * Down marks pad 3 as held and plays only when the amplitude is below 12. Returning true keeps
  * delivering UP.
  */
 public boolean onTouch(View v, MotionEvent event)
 {
     switch(event.getAction())
     {
     case MotionEvent.ACTION_DOWN:
         activity.beat3Pressed = true;
        activity.touching = true;
        double amp = activity.audioMonitor.getAmplitude();
        if(amp < 12)
        {
        	 activity.shouldPlay = true;
             activity.playBeat();
        }

         break;

     case MotionEvent.ACTION_UP:
    	 activity.beat3Pressed = false;
         activity.touching = false;
         break;
     }
     return true;
 }

 final MainActivity activity;
}

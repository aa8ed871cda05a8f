/*
 * Handles touches on the first beat pad: a press marks the pad and the touch as held and asks the
 * activity to play when the mic level it reports is low enough, and a release clears both flags.
 */
package jacob.music.flute;

import android.view.MotionEvent;
import android.view.View;

class Beat1TouchListener implements View.OnTouchListener
{
	final MainActivity activity;
	Beat1TouchListener(final MainActivity usingActivity)
	{
		activity = usingActivity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN :
				// Both flags are set before the level check, so a press on a loud mic still leaves
				// the pad and the touch marked as held.
				activity.beat1Pressed = true;
				activity.touching = true;
				// If the amplitude is below a certain level, play a sound
				if (activity.audioMonitor.getAmplitude() < 12)
				{
					activity.shouldPlay = true;
					activity.playBeat();
				}
				break;
					
			case MotionEvent.ACTION_UP :
				activity.beat1Pressed = false;
				activity.touching = false;
				break;
		}
		// Returning true keeps the gesture, so ACTION_UP also reaches this listener.
		return true;
	}

}

/*
 * Keeps pad 2's held state in MainActivity's shared flags, and on a press plays a beat when the
 * monitor's amplitude reads below 12.
 */
package jacob.music.flute;

import android.view.MotionEvent;
import android.view.View;

class Beat2TouchListener implements View.OnTouchListener {

	final MainActivity activity;

	Beat2TouchListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.beat2Pressed = true;
			activity.touching = true;
			double amp = activity.audioMonitor.getAmplitude();
			if (amp < 12) {
				activity.shouldPlay = true;
				activity.playBeat();

			}

			break;

		case MotionEvent.ACTION_UP:
			activity.beat2Pressed = false;
			activity.touching = false;
			break;

		}

		// Returning true claims the gesture, so the later UP event arrives here and clears the
		// flags.
		return true;
	}

}

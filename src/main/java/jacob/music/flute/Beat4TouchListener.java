/*
 * Keeps pad 4's held state in MainActivity's shared flags; a press plays a beat when the amplitude
 * is below 12, and playBeat pairs pad 4 with another held pad.
 */
package jacob.music.flute;

import android.view.MotionEvent;
import android.view.View;

class Beat4TouchListener implements View.OnTouchListener {

	final MainActivity activity;

	Beat4TouchListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.beat4Pressed = true;
			activity.touching = true;
			double amp = activity.audioMonitor.getAmplitude();
			if (amp < 12) {
				activity.shouldPlay = true;
				activity.playBeat();
			}
			break;
		case MotionEvent.ACTION_UP:
			activity.touching = false;
			activity.beat4Pressed = false;
			break;

		}
		return true;
	}

}

/*
 * Shows the splash layout and, after 4000 ms, runs SplashToStartRunnable to open the start screen.
 */
package jacob.music.flute;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class SplashScreenActivity extends Activity {

	Handler handler;
	Runnable launchRunnable;

	@Override
	public void onBackPressed() {

		try {
			// Cancelling first keeps the pending launch from opening the start screen after exit.
			handler.removeCallbacks(launchRunnable);
		} catch (Exception e) {
		}

		finish();
		System.exit(0);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainsplash_screen);
		handler = new Handler();
		launchRunnable = new SplashToStartRunnable(
				this);

		handler.postDelayed(launchRunnable, 4000);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/** A screen destroyed early, as on rotation, leaves no launch behind. */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the pending launch along with the screen.
		handler.removeCallbacks(launchRunnable);
	}
}

/*
 * Opens StartActivity and finishes the splash screen, so back from the start screen does not
 * return to it.
 */
package jacob.music.flute;

import android.content.Intent;

class SplashToStartRunnable implements Runnable {

	final SplashScreenActivity activity;

	SplashToStartRunnable(SplashScreenActivity splashScreenActivity) {
		activity = splashScreenActivity;
	}

	public void run() {
		activity.startActivity(new Intent(activity, StartActivity.class));
		activity.finish();
	}
}

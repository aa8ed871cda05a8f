/*
 * Tests the splash screen, its dot animation and the start screen. idle(millis) moves the clock of
 * the paused main looper, so timed steps can be checked just before and just after they fire.
 */
package jacob.music.flute;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static String nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void splashAnimatesThenOpensTheStartScreenAfterFourSeconds() {
		ActivityController<SplashScreenActivity> controller =
				Robolectric.buildActivity(SplashScreenActivity.class).setup();
		SplashScreenActivity splash = controller.get();
		ViewGroup screen = (ViewGroup) splash.findViewById(android.R.id.content);
		// The dots view is the first child of the splash layout's root.
		DotsProgressBar dots = (DotsProgressBar) ((ViewGroup) screen.getChildAt(0)).getChildAt(0);
		// At 3900 ms the dots are running and nothing has started; 100 ms more reaches 4 s, when
		// StartActivity is started and the splash finishes.
		idle(3900);
		assertTrue(dots.activeDot >= 0);
		assertNull(shadowOf(splash).getNextStartedActivity());
		idle(100);
		assertEquals(StartActivity.class.getName(), nextStarted(splash));
		assertTrue(splash.isFinishing());
		controller.pause().stop().destroy();
		int dot = dots.activeDot;
		// After destroy the dot stays put through 600 ms, two 300 ms steps, so the animation ends
		// with the activity.
		idle(600);
		assertEquals(dot, dots.activeDot);
	}

	@Test
	public void dotsBounceBetweenTheEndsAndOneDotStays() {
		DotsProgressBar bar = new DotsProgressBar(RuntimeEnvironment.getApplication());
		// idle() runs the start the bar posted when it was created.
		shadowOf(Looper.getMainLooper()).idle();
		int[] seen = new int[8];
		for (int i = 0; i < seen.length; i++) {
			seen[i] = bar.activeDot;
			idle(300);
		}
		// Sampled every 300 ms, the dot goes 0, 1, 2, 3 and then back 2, 1, 0 and up again, so
		// with four dots it bounces without repeating an end.
		assertArrayEquals(new int[] { 0, 1, 2, 3, 2, 1, 0, 1 }, seen);
		bar.setDotsCount(1);
		bar.startDotAnimation();
		for (int i = 0; i < 3; i++) {
			idle(300);
			// With a single dot the index stays at 0 instead of running past the end.
			assertEquals(0, bar.activeDot);
		}
	}

	@Test
	public void startScreenShowsTheBannerAndOpensMainOrPrivacyPolicy() {
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		assertTrue(start.findViewById(R.id.adView) instanceof AdView);
		start.findViewById(R.id.btn_start).performClick();
		assertEquals(MainActivity.class.getName(), nextStarted(start));
		start.findViewById(R.id.privacypolicy).performClick();
		assertEquals(PrivacyPolicyActivity.class.getName(), nextStarted(start));
		// The start screen stays open after it starts other screens.
		assertFalse(start.isFinishing());
	}
}

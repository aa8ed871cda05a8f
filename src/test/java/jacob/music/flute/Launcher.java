/*
 * Walks the app's screens under Robolectric, starting from the launch intent. For each screen it
 * builds the activity, renders its window to a PNG and advances the main looper's clock. It then
 * follows whichever activity that screen started, and stops when none was started.
 */
package jacob.music.flute;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app with Robolectric as the host, as the launcher would: mvn test -Dtest=Launcher.
 * Brings up each activity that the app itself starts, prints its name and saves its screen as
 * target/NAME.png. Its name keeps it out of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

	@Test
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		while (intent != null) {
			// The class is looked up by name from the intent's component, so any activity the app
			// starts explicitly can be built; setup() runs it through create, start and resume, so
			// the decor view is laid out with a size.
			Activity activity = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
					.setup().get();
			String name = activity.getClass().getSimpleName();
			System.out.println(name);
			View screen = activity.getWindow().getDecorView();
			// The window must already be laid out: a width or height of 0 makes createBitmap
			// throw.
			Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(bitmap));
			try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
				// PNG is lossless, so the quality argument of 100 has no effect.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			// The splash opens the next screen after 4 s.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
			// Returns null when the screen started nothing, for example one that waits for a
			// click, and that null ends the loop.
			intent = shadowOf(activity).getNextStartedActivity();
		}
	}
}

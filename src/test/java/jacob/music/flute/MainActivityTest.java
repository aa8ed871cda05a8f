/*
 * Drives MainActivity under Robolectric with a shadowed MediaRecorder whose level and availability
 * each test sets through static fields. setUp resets those fields and then builds the activity, so
 * each test begins with a quiet, working mic and the monitoring recorder already running. The
 * helpers send raw touch events to the pads and read back the player's data source and state and
 * the resource ids of the icons. Every sound lasts 1000 ms here, which is why idling 1000 ms
 * decides whether a sound has ended or looped.
 */
package jacob.music.flute;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.Mic.class)
public class MainActivityTest {

	/**
	 * The mic: its level is set by the test, and while busy it fails to prepare; as on a device,
	 * an unprepared recorder will not start. The last recorder started is kept.
	 */
	@Implements(MediaRecorder.class)
	public static class Mic extends ShadowMediaRecorder {
		/**
		 * Static, so every recorder the activity creates reads the same level without the test
		 * holding it; setUp puts it back to 0 because static values carry over between tests.
		 */
		static int amplitude;
		/**
		 * While true, every recorder the activity makes fails in prepare and then fails again in
		 * start.
		 */
		static boolean busy;
		/**
		 * Set only after a successful start, so after a failed start it still points at the
		 * previous recorder.
		 */
		static Mic last;

		@Implementation
		protected int getMaxAmplitude() {
			return amplitude;
		}

		@Implementation
		@Override
		protected void prepare() {
			// Throwing before super.prepare leaves the recorder unprepared, so the start check
			// below then throws as well.
			if (busy) {
				throw new IllegalStateException("mic busy");
			}
			super.prepare();
		}

		@Implementation
		@Override
		protected void start() {
			// Without this guard a start after a failed prepare would pass;
			// busyMicLeavesRecordAndThePadsWorking passes only if the activity survives both
			// throws.
			if (getState() != STATE_PREPARED) {
				throw new IllegalStateException("not prepared");
			}
			super.start();
			last = this;
		}
	}

	ActivityController<MainActivity> controller;
	MainActivity activity;

	@Before
	public void setUp() {
		Mic.amplitude = 0;
		Mic.busy = false;
		// Every data source reports a 1000 ms duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// setup runs onCreate through onResume, and during these the activity starts the
		// monitoring recorder that the tests read as Mic.last.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	static void touch(View pad, int action) {
		// Down time, event time and coordinates are all 0; the pad listener shown reads only the
		// action.
		pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	static DataSource sound(int rawId) {
		// This is the URI the activity is expected to pass for a raw resource, with the package
		// name fixed here, so data sources compare equal by that string.
		return DataSource.toDataSource("android.resource://jacob.music.flute/" + rawId);
	}

	static int icon(ImageView view) {
		// Gives the resource id the drawable was created from, so icons are compared by id rather
		// than by pixels.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	ShadowMediaPlayer player() {
		// Reads the activity's player afresh on each call, because a pad press may replace it.
		return shadowOf(activity.mediaPlayer);
	}

	void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void padPlaysItsSampleWhileQuietAndStopsTheMicOnStop() {
		// Captured before the touch: this is the monitoring recorder from setup, and its release
		// is checked after stop.
		Mic monitor = Mic.last;
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, monitor.getState());
		touch(activity.beat2Image, MotionEvent.ACTION_DOWN);
		assertEquals(sound(R.raw.beat2), player().getDataSource());
		assertEquals(State.STARTED, player().getState());
		controller.pause().stop();
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, monitor.getState());
	}

	@Test
	public void heldPadsPickPad4CombinationsFirstThenTheHighestPad() {
		// Each row is first pad, second pad, expected sample. With pad 4 held, pads 1, 2 and 3
		// give beat7, beat6 and beat5; otherwise the higher pad wins, so 2+3 gives beat3. Slot 0
		// of pads is null so that pads[n] is pad n.
		int[][] cases = { { 1, 4, R.raw.beat7 }, { 2, 4, R.raw.beat6 }, { 3, 4, R.raw.beat5 },
				{ 2, 3, R.raw.beat3 }, { 1, 2, R.raw.beat2 } };
		View[] pads = { null, activity.beat1Image, activity.beat2Image, activity.beat3Image,
				activity.beat4Image };
		for (int[] held : cases) {
			touch(pads[held[0]], MotionEvent.ACTION_DOWN);
			touch(pads[held[1]], MotionEvent.ACTION_DOWN);
			assertEquals("pads " + held[0] + "+" + held[1], sound(held[2]), player().getDataSource());
			// Releasing both pads clears their held state before the next row.
			touch(pads[held[0]], MotionEvent.ACTION_UP);
			touch(pads[held[1]], MotionEvent.ACTION_UP);
		}
	}

	@Test
	public void loudMicGatesThePads() {
		MediaPlayer before = activity.mediaPlayer;
		// 12 * 2700 is the lowest level at which a press is ignored, and 12 * 2700 - 1 is the
		// highest that still plays.
		Mic.amplitude = 12 * 2700;
		touch(activity.beat1Image, MotionEvent.ACTION_DOWN);
		// assertSame shows that an ignored press does not even create a new player.
		assertSame(before, activity.mediaPlayer);
		Mic.amplitude = 12 * 2700 - 1;
		touch(activity.beat1Image, MotionEvent.ACTION_DOWN);
		assertEquals(sound(R.raw.beat1), player().getDataSource());
	}

	@Test
	public void busyMicLeavesRecordAndThePadsWorking() {
		Mic.busy = true;
		activity.recordImage.performClick();
		activity.recordImage.performClick();
		// The restart brings the activity back through its start path while every recorder still
		// fails; the test asserts only that a pad still plays.
		controller.pause().stop().restart().resume();
		touch(activity.beat2Image, MotionEvent.ACTION_DOWN);
		assertEquals(State.STARTED, player().getState());
	}

	@Test
	public void beatLoopsWhileHeldAndQuietOnly() {
		touch(activity.beat3Image, MotionEvent.ACTION_DOWN);
		idle(1000);
		// beat3 lasts 1000 ms, so STARTED after 1000 ms shows that it looped while held; the loud
		// mic then stops it, and END means the player was released.
		assertEquals(State.STARTED, player().getState());
		Mic.amplitude = 32767;
		idle(1000);
		assertEquals(State.END, player().getState());

		Mic.amplitude = 0;
		// Pressed and released before the sample ends, it does not loop, so it has ended 1000 ms
		// later.
		touch(activity.beat3Image, MotionEvent.ACTION_DOWN);
		touch(activity.beat3Image, MotionEvent.ACTION_UP);
		idle(1000);
		assertEquals(State.END, player().getState());
	}

	@Test
	public void pagesStepWithinZeroToThreeAndSwitchSetsAndIcons() {
		// Pressing left on page 0 leaves the index at 0, so it does not wrap below zero.
		activity.leftImage.performClick();
		assertEquals(0, activity.index);
		activity.rightImage.performClick();
		assertEquals(1, activity.index);
		assertArrayEquals(activity.soundSets[1], activity.beatSounds);
		// Page 1's drawables carry the suffix 2 and page 2's carry 3 (left3_xml below), so the
		// suffix runs one above the index.
		assertEquals(R.drawable.flute2, icon(activity.fluteImage));
		assertEquals(R.drawable.share2_xml, icon(activity.shareImage));
		assertEquals(R.drawable.right2_xml, icon(activity.rightImage));
		assertEquals(R.drawable.background2,
				shadowOf(activity.mainLayout.getBackground()).getCreatedFromResId());
		for (int i = 0; i < 3; i++) {
			activity.rightImage.performClick();
		}
		// Three presses from page 1 would reach 4, but the index stops at 3; page 3 reuses
		// soundSets[0], so pad 2 plays b2.
		assertEquals(3, activity.index);
		assertArrayEquals(activity.soundSets[0], activity.beatSounds);
		touch(activity.beat2Image, MotionEvent.ACTION_DOWN);
		assertEquals(sound(R.raw.b2), player().getDataSource());
		activity.leftImage.performClick();
		assertEquals(2, activity.index);
		assertArrayEquals(activity.soundSets[2], activity.beatSounds);
		assertEquals(R.drawable.left3_xml, icon(activity.leftImage));
	}

	@Test
	public void muteTogglesTheMusicStreamToastAndIcon() {
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		activity.muteImage.performClick();
		// Muting acts on the system music stream itself, which is checked through AudioManager
		// rather than through a field of the activity.
		assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
		assertEquals("Mute", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.sound_off, icon(activity.muteImage));
		activity.muteImage.performClick();
		assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
		assertEquals("Unmute", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.sound_on_xml, icon(activity.muteImage));
	}

	@Test
	public void muteIconFollowsTheMuteStateAcrossPages() {
		activity.muteImage.performClick();
		activity.rightImage.performClick();
		// Moving from page 0 to page 1 while muted shows page 1's muted icon, and going back
		// unmuted shows page 0's unmuted icon, so every page change picks the icon from the
		// current mute state.
		assertEquals(R.drawable.sound_off2, icon(activity.muteImage));
		activity.muteImage.performClick();
		activity.leftImage.performClick();
		assertEquals(R.drawable.sound_on_xml, icon(activity.muteImage));
	}

	@Test
	public void recordStartsATakeAndSecondPressGoesBackToMonitoring() {
		activity.recordImage.performClick();
		Mic take = Mic.last;
		// The first press replaces the monitoring recorder with one writing to snowmanPath; while
		// it records, playImage is not clickable.
		assertEquals(activity.snowmanPath, take.getOutputPath());
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, take.getState());
		assertEquals(R.drawable.stop, icon(activity.recordImage));
		assertFalse(activity.playImage.isClickable());
		activity.recordImage.performClick();
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, take.getState());
		// The second press releases the take and starts a fresh monitoring recorder that writes to
		// /dev/null.
		assertEquals("/dev/null", Mic.last.getOutputPath());
		assertEquals(R.drawable.record, icon(activity.recordImage));
		assertTrue(activity.playImage.isClickable());
	}

	/**
	 * Gives day of year, hour, minute and second joined by dashes, without zero padding, so
	 * 9:05:07 on day 45 gives 45-9-5-7.wav.
	 */
	static String savedName(Calendar c) {
		return c.get(Calendar.DAY_OF_YEAR) + "-" + c.get(Calendar.HOUR_OF_DAY) + "-"
				+ c.get(Calendar.MINUTE) + "-" + c.get(Calendar.SECOND) + ".wav";
	}

	@Test
	public void saveCopiesTheTakeOncePerTakeUnderTheClocksName() throws Exception {
		activity.recordImage.performClick();
		activity.recordImage.performClick();
		File take = new File(activity.snowmanPath);
		Files.write(take.toPath(), new byte[] { 1, 2, 3 });
		// Reading the clock before and after the click lets the name match even if a second
		// boundary passes during the save.
		Calendar before = Calendar.getInstance();
		activity.saveImage.performClick();
		Calendar after = Calendar.getInstance();
		File[] saved = new File(activity.fluteDirPath).listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName(), saved[0].getName().equals(savedName(before))
				|| saved[0].getName().equals(savedName(after)));
		assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(saved[0].toPath()));

		// Saving again after the take changes still leaves one file holding the old bytes, so a
		// take is saved only once.
		Files.write(take.toPath(), new byte[] { 4 });
		activity.saveImage.performClick();
		saved = new File(activity.fluteDirPath).listFiles();
		assertEquals(1, saved.length);
		assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(saved[0].toPath()));
	}

	@Test
	public void failedSaveStaysOpenForARetry() throws Exception {
		activity.recordImage.performClick();
		activity.saveImage.performClick();
		// With no take file written, the save copies nothing and leaves the folder empty; once the
		// file exists, the same take can still be saved.
		assertEquals(0, new File(activity.fluteDirPath).listFiles().length);
		Files.write(new File(activity.snowmanPath).toPath(), new byte[] { 1 });
		activity.saveImage.performClick();
		assertEquals(1, new File(activity.fluteDirPath).listFiles().length);
	}

	void assertPlaybackControls(boolean playing) {
		assertEquals(playing ? R.drawable.stop : R.drawable.play, icon(activity.playImage));
		for (View control : new View[] { activity.beat1Image, activity.beat2Image,
				activity.beat3Image, activity.beat4Image, activity.recordImage }) {
			// While playing, the pads and record are not clickable and the play icon shows stop;
			// after playback all are restored.
			assertEquals(!playing, control.isClickable());
		}
	}

	@Test
	public void playBackPlaysTheTakeUntilItEnds() throws Exception {
		Files.write(new File(activity.snowmanPath).toPath(), new byte[] { 1 });
		activity.playImage.performClick();
		// idle() runs the queued work on the main looper so that the prepared player can start.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(State.STARTED, player().getState());
		assertEquals(DataSource.toDataSource(activity, Uri.parse(activity.snowmanPath)),
				player().getDataSource());
		assertPlaybackControls(true);
		// The take lasts 1000 ms, so after it completes the controls come back and the player is
		// released (END).
		idle(1000);
		assertPlaybackControls(false);
		assertEquals(State.END, player().getState());
	}

	@Test
	public void secondPlayPressStopsThePlayback() throws Exception {
		Files.write(new File(activity.snowmanPath).toPath(), new byte[] { 1 });
		activity.playImage.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		activity.playImage.performClick();
		assertPlaybackControls(false);
		assertEquals(State.END, player().getState());
	}

	@Test
	public void shareOffersTheAppsStorePage() {
		activity.shareImage.performClick();
		// The chooser wraps the send intent under EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Flute https://play.google.com/store/apps/details?id=jacob.music.flute",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void listButtonOpensTheRecordings() {
		activity.playListImage.performClick();
		assertEquals(PlayListActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backStopsThePlayerAndTheMicAndLeaves() {
		Mic monitor = Mic.last;
		touch(activity.beat4Image, MotionEvent.ACTION_DOWN);
		activity.onBackPressed();
		// Back stops the player (STOPPED, not released), releases the monitoring recorder, nulls
		// audioMonitor and finishes the activity.
		assertEquals(State.STOPPED, player().getState());
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, monitor.getState());
		assertNull(activity.audioMonitor);
		assertTrue(activity.isFinishing());
	}
}

/*
 * Runs the beat pad screen: onCreate binds the views and gives each control a listener that holds
 * this activity, and onStart starts an AudioMonitor that the pad listeners read before playing.
 * Pad listeners set the beatNPressed, touching and shouldPlay flags and then call playBeat, which
 * maps the held pads to a sound and swaps in a new MediaPlayer whose completion listener may
 * replay it. playRecording plays the file at snowmanPath through the same mediaPlayer field.
 * onStop and onBackPressed stop the monitor and drop it.
 */
package jacob.music.flute;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MainActivity extends Activity {

	RelativeLayout mainLayout, leftButtonLayout, rightButtonLayout;
	ImageView beat1Image, beat2Image, beat3Image, beat4Image, leftImage,
			rightImage, shareImage, fluteImage, playImage, recordImage,
			muteImage, saveImage, playListImage;
	ImageView saveView;
	public static AudioManager audioManager;
	int counter = 0;

	/**
	 * Boxed Booleans without an initializer start null, so bindViews must run before any code
	 * unboxes the pad, touching or paused flags.
	 */
	Boolean beat1Pressed, beat2Pressed, beat3Pressed, beat4Pressed, playing = false,
			touching, paused, hasRecorded = false;

	String snowmanPath = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/snowman.wav";

	String fluteDirPath = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/Flute/";

	/**
	 * shouldPlay stays null until onStart sets it; playBeat unboxes it inside its try.
	 */
	Boolean shouldPlay, hasStarted = false, hasStopped = false,
			hasSaved = false;

	/**
	 * playBeat picks indices 0 to 6 of this array.
	 */
	int beatSounds[] = new int[] { R.raw.beat1, R.raw.beat2, R.raw.beat3,
			R.raw.beat4, R.raw.beat5, R.raw.beat6, R.raw.beat7, R.raw.beat8 };
	int soundSets[][] = new int[][] {
			{ R.raw.b1, R.raw.b2, R.raw.b3, R.raw.b4, R.raw.b5, R.raw.b6,
					R.raw.b7, R.raw.b8 },
			{ R.raw.h1, R.raw.h2, R.raw.h3, R.raw.h4, R.raw.h5, R.raw.h6,
					R.raw.h7, R.raw.h8 },
			{ R.raw.s1, R.raw.s2, R.raw.s3, R.raw.s4, R.raw.s5, R.raw.s6,
					R.raw.s7, R.raw.s8 } };

	int backgroundIds[] = new int[] { R.drawable.background1,
			R.drawable.background2, R.drawable.background3,
			R.drawable.background4 };

	int leftIcons[] = new int[] { R.drawable.left_xml, R.drawable.left2_xml,
			R.drawable.left3_xml, R.drawable.left4_xml };

	int rightIcons[] = new int[] { R.drawable.right_xml,
			R.drawable.right2_xml, R.drawable.right3_xml, R.drawable.right4_xml };

	int soundOnIcons[] = new int[] { R.drawable.sound_on_xml,
			R.drawable.sound_on2_xml, R.drawable.sound_on3_xml,
			R.drawable.sound_on4_xml };

	int shareIcons[] = new int[] { R.drawable.share_xml,
			R.drawable.share2_xml, R.drawable.share3_xml, R.drawable.share4_xml };

	int soundOffIcons[] = new int[] { R.drawable.sound_off,
			R.drawable.sound_off2, R.drawable.sound_off3, R.drawable.sound_off4 };

	int fluteIcons[] = new int[] { R.drawable.flute1, R.drawable.flute2,
			R.drawable.flute3, R.drawable.flute4 };

	int barIcons[] = new int[] { R.drawable.bar, R.drawable.bar,
			R.drawable.bar, R.drawable.bar };

	int index = 0;

	AudioMonitor audioMonitor;
	MediaPlayer mediaPlayer;
	Context appContext;

	private InterstitialAd interstitialAd;

	/** Load Interstitial Advertisement */
	private void loadInterstitialAd() {
		// Any failure while building or loading the ad is swallowed, which can leave
		// interstitialAd null; onBackPressed wraps its use in its own try.
		try {
			interstitialAd = new InterstitialAd(
					MainActivity.this);
			interstitialAd
					.setAdUnitId(getString(R.string.full));
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		} catch (Exception e) {
		}

	}

	/** Find and Bind Views and Instantiate Media Player */
	void bindViews() {
		beat1Image = (ImageView) findViewById(R.id.img_beat1);
		beat2Image = (ImageView) findViewById(R.id.img_beat2);
		beat3Image = (ImageView) findViewById(R.id.img_beat3);
		beat4Image = (ImageView) findViewById(R.id.img_beat4);
		muteImage = (ImageView) findViewById(R.id.img_mute);
		leftImage = (ImageView) findViewById(R.id.img_left);
		rightImage = (ImageView) findViewById(R.id.img_right);
		shareImage = (ImageView) findViewById(R.id.img_share);
		fluteImage = (ImageView) findViewById(R.id.flute);
		mainLayout = (RelativeLayout) findViewById(R.id.rel_main);
		leftButtonLayout = (RelativeLayout) findViewById(R.id.rel_left_btn);
		rightButtonLayout = (RelativeLayout) findViewById(R.id.rel_right_btn);
		// The press flags are reset before onCreate attaches any listener, so playBeat never
		// unboxes a null pad flag.
		beat1Pressed = false;
		beat2Pressed = false;
		beat3Pressed = false;
		beat4Pressed = false;
		recordImage = (ImageView) findViewById(R.id.img_record);
		playImage = (ImageView) findViewById(R.id.img_play);
		saveView = (ImageView) findViewById(R.id.img_save);
		playListImage = (ImageView) findViewById(R.id.img_playList);
		touching = false;
		paused = false;
		// A blank player exists so the first playBeat or playRecording can release it without a
		// null check.
		mediaPlayer = new MediaPlayer();
	}

	/** Copies the source file to the destination file */
	public void copyFile(File src, File dst) throws IOException {
		InputStream in = new FileInputStream(src);
		OutputStream out = new FileOutputStream(dst);

		// Copies in 1 KB chunks until read returns -1; a 2500-byte file takes writes of 1024, 1024
		// and 452 bytes.
		byte[] buf = new byte[1024];
		int len;
		while ((len = in.read(buf)) > 0) {
			out.write(buf, 0, len);
		}
		in.close();
		out.close();
	}

	public void playBeat() {
		try {
			int soundId = 0;

			// Pairs with pad 4 are checked before single pads: pads 1 and 4 give 6, pads 2 and 4
			// give 5, and pads 1 and 2 give 1; with no pad held soundId stays 0.
			if (beat1Pressed && beat4Pressed) {
				soundId = 6;

			} else if (beat2Pressed && beat4Pressed) {
				soundId = 5;
			} else if (beat3Pressed && beat4Pressed) {
				soundId = 4;
			} else if (beat4Pressed) {
				soundId = 3;
			} else if (beat3Pressed) {
				soundId = 2;
			} else if (beat2Pressed) {
				soundId = 1;
			} else if (beat1Pressed) {
				soundId = 0;
			}

			// The pad listener sets shouldPlay just before this call and it is cleared here, so
			// each set plays once; BeatCompletionListener sets it again to replay.
			if (shouldPlay) {
				// The old player is released before create replaces it, so one beat player is held
				// at a time.
				mediaPlayer.release();
				mediaPlayer = MediaPlayer.create(MainActivity.this,
						beatSounds[soundId]);
				shouldPlay = false;
				mediaPlayer.start();
				mediaPlayer
						.setOnCompletionListener(new BeatCompletionListener(
								this));
			}
		} catch (Exception e) {
		}

	}

	/** This method plays the recording from the snowman path */
	public void playRecording() {
		try {
			// The previous player is released first, as in playBeat.
			mediaPlayer.release();

			mediaPlayer = MediaPlayer.create(MainActivity.this,
					Uri.parse(snowmanPath));
			// This method does not call start itself; PlayerPreparedListener's onPrepared does,
			// and RecordingCompletionListener restores the controls afterwards.
			mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(this));
			mediaPlayer
					.setOnCompletionListener(new RecordingCompletionListener(
							this));
		} catch (Exception e) {
		}
	}

	@Override
	public void onBackPressed() {

		try {
			// interstitialAd can be null if loading failed; the try covers that.
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
		} catch (Exception e2) {
		}

		try {
			// Each step can throw on a released player or a monitor that onStop already cleared;
			// the try keeps the back press going to super.
			mediaPlayer.stop();
			audioMonitor.stopRecording();
			audioMonitor = null;
		} catch (Exception e) {
		}
		super.onBackPressed();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		// mkdir creates only the last folder and its result is not checked; PlayListActivity lists
		// recordings from this same folder.
		File fluteDir = new File(fluteDirPath);
		if (!fluteDir.exists()) {
			fluteDir.mkdir();
		}
		loadInterstitialAd();
		appContext = getApplicationContext();

		bindViews();

		saveImage = (ImageView) findViewById(R.id.img_save);

		playListImage = (ImageView) findViewById(R.id.img_playList);
		playListImage.setOnClickListener(new PlayListOpener(this));

		recordImage.setOnClickListener(new RecordToggleListener(this));
		saveImage.setOnClickListener(new RecordSaveListener(this));
		playImage.setOnClickListener(new PlaybackToggleListener(this));
		muteImage.setOnClickListener(new MuteToggleListener(
				this));
		shareImage.setOnClickListener(new ShareButtonListener(
				this));

		leftImage.setOnClickListener(new PreviousPageListener(this));
		rightImage.setOnClickListener(new NextPageListener(this));

		beat1Image.setOnTouchListener(new Beat1TouchListener(this));
		beat2Image.setOnTouchListener(new Beat2TouchListener(this));

		beat3Image.setOnTouchListener(new Beat3TouchListener(this));
		beat4Image.setOnTouchListener(new Beat4TouchListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs after onCreate and on every return to the screen, so each visit gets a new
		// monitor and a cleared shouldPlay.
		shouldPlay = false;
		audioMonitor = new AudioMonitor();
		audioMonitor.startMonitoring();

	}

	@Override
	protected void onStop() {
		super.onStop();
		try {
			// Pairs with the monitor made in onStart; the try covers a monitor that onBackPressed
			// already set to null.
			audioMonitor.stopRecording();
			audioMonitor = null;
		} catch (Exception e) {
		}
	}

}

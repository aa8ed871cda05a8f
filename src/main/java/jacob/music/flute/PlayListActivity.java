package jacob.music.flute;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.WindowManager;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PlayListActivity extends Activity {

	String folderPath = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/Flute/";
	ListView listView;
	List files;
	PlayListAdapter adapter;
	MediaPlayer player;

	/**
	 * Walks subdirectories recursively. The match is case-sensitive, so ".WAV" files are skipped.
	 * The order follows listFiles, which guarantees none.
	 */
	List collectWavFiles(File directory) {
		List fileList = new ArrayList();
		File[] files = directory.listFiles();
		// listFiles gives null when the folder is missing or unreadable, which lists nothing.
		if (files == null) {
			return fileList;
		}

		for (File f : files) {
			if (f.isDirectory()) {
				fileList.addAll(collectWavFiles(f));
			} else {
				if (f.getName().endsWith(".wav")) {
					fileList.add(f);
				}
			}
		}
		return fileList;

	}

	/**
	 * position indexes the same list the adapter shows. The start happens in
	 * PlayListPreparedListener once the player is prepared.
	 */
	public void playFile(int position) {
		try {
			// Releases the previous player so that two recordings never play at once.
			if (player != null) {
				player.release();
			}
			player = MediaPlayer.create(PlayListActivity.this,
					Uri.parse(((File) (files.get(position))).getAbsolutePath()));
			player.setOnPreparedListener(new PlayListPreparedListener(this));
		} catch (Exception e) {
		}
	}

	/**
	 * Stops and releases the player only if one was created, then leaves the screen.
	 */
	public void onBackPressed() {
		if (player != null) {
			player.stop();
			player.release();
		}
		super.onBackPressed();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.play_list);

		// Ad failures are swallowed so the list is still set up.
		try {
			AdRequest adRequest = new AdRequest.Builder().build();
			AdView adView = (AdView) this.findViewById(R.id.adView);

			// Start loading the ad in the background.
			adView.loadAd(adRequest);

		} catch (Exception e) {
		}

		listView = (ListView) this.findViewById(R.id.listView);
		// Built before the adapter, and the same list instance is shared with it.
		files = collectWavFiles(new File(folderPath));
		adapter = new PlayListAdapter(this, files);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new PlayListItemClickListener(
				this));
		listView.setOnItemLongClickListener(new PlayListItemLongClickListener(
				this));
	}
}

/*
 * Tests the recordings list under Robolectric against real files in a Flute folder on the emulated
 * external storage. setUp creates that folder and gives every media source 1000 ms with no prepare
 * delay. recording() writes files of a chosen size and open() builds a fresh PlayListActivity that
 * scans them. row() renders one adapter row so its name and size texts can be read.
 */
package jacob.music.flute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class PlayListTest {

	File flute;

	@Before
	public void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		flute = new File(Environment.getExternalStorageDirectory(), "Flute");
		flute.mkdirs();
	}

	File recording(String path, long length) throws Exception {
		File file = new File(flute, path);
		file.getParentFile().mkdirs();
		try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
			// setLength gives the file exactly that many bytes; only its size matters to the list.
			out.setLength(length);
		}
		return file;
	}

	PlayListActivity open() {
		return Robolectric.buildActivity(PlayListActivity.class).setup().get();
	}

	String row(PlayListActivity list, int position, int id) {
		// A null convertView means there is no old row to reuse.
		View row = list.adapter.getView(position, null, list.listView);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void tapPlaysARecordingAndBackStopsIt() throws Exception {
		recording("take.wav", 3 * 1024);
		PlayListActivity list = open();
		assertEquals(1, list.listView.getAdapter().getCount());
		assertEquals("take.wav", row(list, 0, R.id.text1));
		// 3 * 1024 bytes shows as 3 Kb.
		assertEquals("3 Kb", row(list, 0, R.id.size));
		list.listView.performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		MediaPlayer first = list.player;
		assertEquals(State.STARTED, shadowOf(first).getState());
		// A second tap releases the first player (END) and starts a new one, which is why
		// list.player is read again.
		list.listView.performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(State.END, shadowOf(first).getState());
		assertEquals(State.STARTED, shadowOf(list.player).getState());
		list.onBackPressed();
		assertEquals(State.END, shadowOf(list.player).getState());
		assertTrue(list.isFinishing());
	}

	@Test
	public void listsOnlyWavFilesInAllFoldersWithKbOrMbSizes() throws Exception {
		// With the folder deleted, the list opens empty instead of failing.
		flute.delete();
		assertEquals(0, open().adapter.getCount());
		// 1024 * 1024 - 1 bytes shows as 1023 Kb, so sizes are truncated, not rounded; exactly
		// 1024 * 1024 shows as 1 Mb. Subfolders are scanned, the .wav match is case-sensitive so
		// c.WAV is left out, and d.mp3 is skipped.
		recording("a.wav", 1024 * 1024 - 1);
		recording("sub/b.wav", 1024 * 1024);
		recording("c.WAV", 10);
		recording("d.mp3", 10);
		PlayListActivity list = open();
		assertEquals(2, list.adapter.getCount());
		// A set, because the test does not fix the order of the rows.
		Set<String> rows = new HashSet<>();
		for (int i = 0; i < 2; i++) {
			rows.add(row(list, i, R.id.text1) + " " + row(list, i, R.id.size));
		}
		assertEquals(Set.of("a.wav 1023 Kb", "b.wav 1 Mb"), rows);
	}

	AlertDialog longPressFirst(PlayListActivity list) {
		// Calls the long-click listener directly and expects true, meaning the press is consumed.
		assertTrue(list.listView.getOnItemLongClickListener()
				.onItemLongClick(list.listView, null, 0, 0));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Confirm Delete File...", shadowOf(dialog).getTitle().toString());
		return dialog;
	}

	@Test
	public void yesDeletesTheRecordingAndReloadsTheList() throws Exception {
		recording("a.wav", 10);
		recording("b.wav", 10);
		PlayListActivity list = open();
		// files is cast because it holds the File behind each row in adapter order.
		File first = (File) list.files.get(0);
		File other = (File) list.files.get(1);
		longPressFirst(list).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// idle() lets the reload run before the list is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(first.exists());
		assertEquals(1, list.listView.getAdapter().getCount());
		assertEquals(other, list.listView.getAdapter().getItem(0));
	}

	@Test
	public void noKeepsTheRecording() throws Exception {
		recording("a.wav", 10);
		recording("b.wav", 10);
		PlayListActivity list = open();
		longPressFirst(list).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// No leaves both files on disk and in the list.
		assertEquals(2, flute.listFiles().length);
		assertEquals(2, list.listView.getAdapter().getCount());
	}
}

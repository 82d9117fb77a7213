/*
 * Drives the launcher activity mymp3_adapter under Robolectric against songs placed in a fake
 * external storage folder. Before each test, emptyStorage points storage at STORAGE and removes
 * the folder. addSong then registers each file's length with the shadowed metadata retriever and
 * media player, and open starts the activity. The tests read the list rows, tap them, and inspect
 * the activity's private "mp" player. They cover a missing folder, the length format, playback on
 * tap, a read failure, and back.
 */
package viv.bvn.videotomp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import viv.bvn.videotomp3.adapter.mymp3_adapter;

@RunWith(RobolectricTestRunner.class)
public class MyCreationsTest {

	// mymp3_adapter reads its MEDIA_PATH once, when it loads: every test points external storage
	// at this one folder first, and empties it.
	private static final File STORAGE = new File("target/storage").getAbsoluteFile();
	private static final File FOLDER = new File(STORAGE, "Video to MP3");

	@Before
	public void emptyStorage() {
		ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
		// listFiles returns null when the folder does not exist, so the loop guards against that.
		File[] files = FOLDER.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			files[i].delete();
		}
		// File.delete fails on a non-empty directory, which is why the files are removed first;
		// afterwards the folder is gone, as the no-folder test needs.
		FOLDER.delete();
	}

	@Test
	public void launcherOpensMyCreationsWithNoAdapterWhileThereIsNoFolder() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The package's launch intent must resolve to mymp3_adapter itself.
		assertEquals(mymp3_adapter.class.getName(), launch.getComponent().getClassName());

		mymp3_adapter activity = Robolectric.buildActivity(mymp3_adapter.class, launch).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.lst_music);
		// With the folder deleted in emptyStorage, the list is left without any adapter.
		assertNull(list.getAdapter());
	}

	// A file in the folder, of the length that the host's decoder gives for it.
	private static String addSong(String name, int millis) throws IOException {
		FOLDER.mkdirs();
		File song = new File(FOLDER, name);
		song.createNewFile();
		// The retriever reports the duration as a string of milliseconds.
		ShadowMediaMetadataRetriever.addMetadata(song.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "" + millis);
		// The shadow player gets the same duration, with no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new MediaInfo(millis, 0));
		return song.getPath();
	}

	private static mymp3_adapter open() {
		mymp3_adapter activity = Robolectric.buildActivity(mymp3_adapter.class).setup().get();
		// Runs any tasks still queued on the main looper before the test reads the list.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	// The rows on screen, each as "title length".
	private static List<String> rows(mymp3_adapter activity) {
		ListView list = (ListView) activity.findViewById(R.id.lst_music);
		List<String> rows = new ArrayList<String>();
		// getChildCount counts only rows that have views, which covers every row for the two songs
		// used here.
		for (int i = 0; i < list.getChildCount(); i++) {
			rows.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText() + " "
					+ ((TextView) list.getChildAt(i).findViewById(R.id.tv_length)).getText());
		}
		return rows;
	}

	private static void tap(mymp3_adapter activity, String row) {
		ListView list = (ListView) activity.findViewById(R.id.lst_music);
		// The text must match exactly what rows builds; an unknown row gives -1.
		int position = rows(activity).indexOf(row);
		// The position is passed as both the position and the row id.
		list.performItemClick(list.getChildAt(position), position, position);
	}

	private static ShadowMediaPlayer player(mymp3_adapter activity) {
		// Reads the activity's private field "mp" by reflection, so renaming that field breaks
		// these tests.
		return shadowOf((MediaPlayer) ReflectionHelpers.getField(activity, "mp"));
	}

	@Test
	public void listShowsEachFileWithItsLength() throws IOException {
		addSong("a.mp3", 125000);
		addSong("b.mp3", 61000);
		List<String> rows = rows(open());
		assertEquals(2, rows.size());
		// Lengths show as minutes:seconds with no zero padding: 125000 ms is 125 s, which is
		// "2:5", and 61000 ms is "1:1".
		assertTrue(rows.containsAll(Arrays.asList("a.mp3 2:5", "b.mp3 1:1")));
	}

	@Test
	public void tappingARowPlaysThatFile() throws IOException {
		String a = addSong("a.mp3", 125000);
		String b = addSong("b.mp3", 61000);
		mymp3_adapter activity = open();

		tap(activity, "b.mp3 1:1");
		// Each tap must switch the player to the tapped file and start it.
		assertEquals(DataSource.toDataSource(b), player(activity).getDataSource());
		assertEquals(State.STARTED, player(activity).getState());

		tap(activity, "a.mp3 2:5");
		assertEquals(DataSource.toDataSource(a), player(activity).getDataSource());
		assertEquals(State.STARTED, player(activity).getState());
	}

	@Test
	public void aFileThatCannotBeReadIsLoggedAndNothingPlays() throws IOException {
		String bad = addSong("bad.mp3", 1000);
		// The shadow player throws this IOException when that file is set as its data source.
		ShadowMediaPlayer.addException(DataSource.toDataSource(bad), new IOException("cannot read"));
		mymp3_adapter activity = open();

		tap(activity, "bad.mp3 0:1");
		assertFalse(player(activity).getState() == State.STARTED);
		assertFalse(activity.isFinishing());
		// The exception message must be the first log entry under the tag "Video to MP3".
		assertEquals("cannot read", ShadowLog.getLogsForTag("Video to MP3").get(0).msg);
	}

	@Test
	public void backStopsThePlayerAndClosesTheScreen() throws IOException {
		addSong("a.mp3", 125000);
		mymp3_adapter activity = open();
		tap(activity, "a.mp3 2:5");

		activity.onBackPressed();
		// Back must both stop the player and finish the activity.
		assertEquals(State.STOPPED, player(activity).getState());
		assertTrue(activity.isFinishing());
	}
}

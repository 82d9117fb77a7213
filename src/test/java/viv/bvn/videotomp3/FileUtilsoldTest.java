/*
 * Checks two FileUtilsold helpers under Robolectric: getTargetFileName creates the "Video to MP3"
 * folder under external storage and returns the first "name-N.mp3" in it that is not yet taken,
 * and dpToPx scales by display density.
 */
package viv.bvn.videotomp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import viv.bvn.videotomp3.utill.FileUtilsold;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsoldTest {

	@Test
	public void targetFileNameMakesTheFolderAndTakesTheNextFreeNumber() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "Video to MP3");
		// The input's directory is dropped and its base name and extension are kept, with "-0"
		// inserted before the extension.
		assertEquals(new File(folder, "song-0.mp3").getPath(), FileUtilsold.getTargetFileName("/in/song.mp3"));
		assertTrue(folder.isDirectory());

		new File(folder, "song-0.mp3").createNewFile();
		new File(folder, "song-1.mp3").createNewFile();
		// With song-0 and song-1 now present, the next free number is 2.
		assertEquals(new File(folder, "song-2.mp3").getPath(), FileUtilsold.getTargetFileName("/in/song.mp3"));
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void dpToPxScalesByTheDisplayDensity() {
		// At xhdpi the density is 2.0, so 16 dp gives 16 × 2 = 32 px.
		assertEquals(32, FileUtilsold.dpToPx(16));
	}
}

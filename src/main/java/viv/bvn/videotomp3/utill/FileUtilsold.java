/*
 * Static helpers for screen metrics and for picking an unused file name in the "Video to MP3"
 * folder on external storage. The class also keeps two static lists reachable from anywhere
 * through the class. getTargetFileName creates the folder if it is missing. It then collects the
 * names that share the input's base name and extension, and counts up a numeric suffix until it
 * finds a name not in that set.
 */
package viv.bvn.videotomp3.utill;

import android.content.res.Resources;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import viv.bvn.videotomp3.model.MediaObject;
import viv.bvn.videotomp3.model.VideoData;

public class FileUtilsold {

	public static String appFontTitle = "roboto_medium.ttf";

	public static int dpToPx(int dp) {
		DisplayMetrics displayMetrics = Resources.getSystem()
				.getDisplayMetrics();
		// The product is truncated toward zero: 3 dp at density 1.5 gives 4.5, which becomes 4.
		return (int) (dp * (displayMetrics.density));
	}

	public static int getScreenWidth() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		return dm.widthPixels;
	}

	public static int getScreenHeight() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		return dm.heightPixels;
	}

	public static ArrayList<MediaObject> cursorData = new ArrayList();
	public static ArrayList<VideoData> videoList = new ArrayList();

	public static String getTargetFileName(String inputFileName) {
		File f = new File(Environment.getExternalStorageDirectory()
				+ "/Video to MP3");
		if (!f.exists()) {
			// mkdir creates only the last folder level, and its result is not checked.
			f.mkdir();
		}
		File f1 = new File(inputFileName).getAbsoluteFile();
		final String fileName = f1.getName();

		int count = 0;
		File outputFolder = new File(Environment.getExternalStorageDirectory()
				+ "/Video to MP3").getAbsoluteFile();
		String[] filenames = outputFolder.list(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String filename) {
				if (filename == null)
					return false;
				// The input name must contain a dot. For "clip.mp4" the base is "clip" and the
				// extension is ".mp4", so "clip-3.mp4" passes this filter.
				return filename.startsWith(fileName.substring(0,
						fileName.lastIndexOf(".")))
						&& filename.endsWith(fileName.substring(fileName
								.lastIndexOf(".")));
			}
		});

		List<String> fileList = Arrays.asList(filenames);
		// The counter starts at 0, so the first name tried is "clip-0.mp4". If "clip-0.mp4" and
		// "clip-1.mp4" exist, the loop returns the path of "clip-2.mp4". The input's extension is
		// kept as it is.
		while (true) {
			String fileToCheck = new StringBuilder(fileName.substring(0,
					fileName.lastIndexOf("."))).append("-")
					.append(String.format("%d", count++))
					.append(fileName.substring(fileName.lastIndexOf(".")))
					.toString();
			if (!fileList.contains(fileToCheck)) {
				return new File(Environment.getExternalStorageDirectory()
						+ "/Video to MP3", fileToCheck).getAbsolutePath();
			}
		}
	}
}

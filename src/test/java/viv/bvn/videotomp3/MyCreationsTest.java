package viv.bvn.videotomp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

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
		File[] files = FOLDER.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			files[i].delete();
		}
		FOLDER.delete();
	}

	@Test
	public void launcherOpensMyCreationsWithNoAdapterWhileThereIsNoFolder() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(mymp3_adapter.class.getName(), launch.getComponent().getClassName());

		mymp3_adapter activity = Robolectric.buildActivity(mymp3_adapter.class, launch).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.lst_music);
		assertNull(list.getAdapter());
	}
}

/*
 * Lists the files in the "Video to MP3" folder on external storage, shows each one with its
 * duration, and plays a clicked file through one MediaPlayer. onCreate fills three parallel static
 * lists in the same loop: names, full paths, and durations in milliseconds. The inner adapter
 * reads names and durations by row position. The click listener reads all three lists at the
 * clicked position. The player is reset before each song, stopped on back, and released in
 * onDestroy.
 */
package viv.bvn.videotomp3.adapter;

import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import viv.bvn.videotomp3.R;

public class mymp3_adapter extends Activity {
	/**
	 * Parallel lists: index i in each one refers to the same file, because all three grow together
	 * in onCreate.
	 */
	public static ArrayList<String> songsList, songpathlist, songlengthlist;
	ListView lst_music;
	/**
	 * Hold the name, path and duration of the row clicked last.
	 */
	static String name, path, length;
	private MediaPlayer mp = new MediaPlayer();
	ImageView delete, share, rename;
	static boolean musicList = false;
	private static final String MEDIA_PATH = Environment
			.getExternalStorageDirectory() + "/Video to MP3";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mycreation);
		
		delete = findViewById(R.id.delete);
		share = findViewById(R.id.share);
		rename = findViewById(R.id.rename);
		lst_music = findViewById(R.id.lst_music);
		lst_music.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// position is the clicked row, used as the index into every list.
				name = songsList.get(position);
				path = songpathlist.get(position);
				length = songlengthlist.get(position);
				playSong(path);
				Log.e("play", path + "");
				view.setSelected(true);

			}
		});
		// New lists are assigned on every onCreate, so entries from an earlier creation do not
		// pile up.
		songsList = new ArrayList<String>();
		songlengthlist = new ArrayList<String>();
		songpathlist = new ArrayList<String>();
		File f = new File(MEDIA_PATH);
		// File.list gives null when the folder is missing or cannot be read, which is why the
		// check below tests for null.
		String songarr[] = f.list();
	 
		// With no files the adapter is never set, so the list view stays empty.
		if (songarr != null && songarr.length > 0) {
			Log.e("song list", songarr.length + "-");
			MediaMetadataRetriever retriever = new MediaMetadataRetriever();
			for (int i = 0; i < songarr.length; i++) {
				songsList.add(songarr[i]);
				songpathlist.add(MEDIA_PATH + "/" + songarr[i]);
				// songpathlist.get(i) is the path added just above, because the lists start empty
				// and grow in step.
				retriever.setDataSource(songpathlist.get(i));
				songlengthlist.add(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));

			}
			songsListadapter adpt = new songsListadapter(this);
			lst_music.setAdapter(adpt);
		}

	}

	 
	class songsListadapter extends BaseAdapter {

		private Activity activity;
		private LayoutInflater inflater = null;
		public ImageLoader imageLoader;
		private ArrayList<HashMap<String, String>> data;

		public songsListadapter(Activity activity) {
			this.activity = activity;
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount() {
			return songsList.size();
		}

		public Object getItem(int position) {
			// Returns the position itself, not the song name.
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View vi = convertView;

			if (convertView == null) {
				// A row layout is inflated only when no recycled view is passed in.
				vi = inflater.inflate(R.layout.music_list, null);
			}

			TextView title = vi.findViewById(R.id.title);
			int mns;
			TextView length = vi.findViewById(R.id.tv_length);
			title.setText(songsList.get(position));
			int dur = Integer.parseInt(songlengthlist.get(position));
			// Example: 185000 ms gives 185000 / 60000 = 3 minutes and (185000 % 60000) / 1000 = 5
			// seconds, shown as "3:5" because the seconds are not zero-padded.
			mns = (dur / (1000 * 60)) % (1000 * 60);
			int scs = (dur % (1000 * 60)) / 1000;

			length.setText(mns + ":" + scs);

			return vi;
		}

	}

	private void playSong(String song) {
		try {
			// reset puts the player back to idle, so a new data source can be set even while
			// another song is playing.
			mp.reset();
			mp.setDataSource(song);
			// prepare is synchronous and blocks until the file is ready to start.
			mp.prepare();
			mp.start();
		} catch (IOException e) {
			// Only IOException is caught here; it is logged under the app name.
			Log.v(getString(R.string.app_name), e.getMessage());
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		mp.stop();
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the player's resources once the activity is destroyed.
		mp.release();
	}

}

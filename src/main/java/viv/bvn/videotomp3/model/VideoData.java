/*
 * Public fields for one video: id, name, path and a bitmap. The two static strings are shared by
 * every instance.
 */
package viv.bvn.videotomp3.model;

import android.graphics.Bitmap;

public class VideoData {
	public long videoId;
	public String videoName;
	public String videoPath;
	public Bitmap bmp;
	public static String videouri, thvideoPath;
}

/*
 * Holds one file's name, content path, original path, length and size, all as strings. They are
 * set once in the constructor and only read through getters, since there are no setters.
 */
package viv.bvn.videotomp3.model;

public class MyVideo {

	private String mp3_name,mp3_content_path,mp3_original_path,length,size;




	/**
	 * Arguments map in order to name, content path, original path, length and size.
	 */
	public MyVideo(String name, String content_path ,String Original_path, String mlength , String msize) {
		super();
		this.mp3_name = name;
		this.mp3_content_path = content_path;
		this.mp3_original_path =Original_path;
		this.length =mlength;
		this.size =msize;

	}


	public String getName() {
		return mp3_name;
	}

	public String getContentPath() {
		return mp3_content_path;
	}

	public String get_Original_Path() {
		return  mp3_original_path;
	}

	public String get_Length() {
		return length;
	}
	public String get_Size() {
		return size;
	}

}

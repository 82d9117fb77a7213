/*
 * Names three kinds of media: video, photo and audio.
 */
package viv.bvn.videotomp3.model;

public enum  MediaType{
	VIDEO,
	PHOTO,
	AUDIO;
 }

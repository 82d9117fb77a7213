package viv.bvn.videotomp3.model;

/**
 * One entry of FileUtilsold.cursorData. Nothing reads a member of it yet, so it has none.
 */
public class MediaObject {
}

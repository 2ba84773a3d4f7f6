package com.cytanix.app.widgets.photoalbum.data;

import java.io.Serializable;

/**
 * A picked picture or file and the copies made of it for sending, each path empty when that copy
 * was not made. The photo album hands a list of these back under "photo_album_choose_result".
 */
public class AlbumLabels implements Serializable {

	private static final long serialVersionUID = 2001L;
	
	/** The picture or file as it was picked. */
	public String path = "";
	/** A small compressed copy. */
	public String thumbPath = "";
	/** A copy sized for the screen. */
	public String screenPath = "";
	/** A copy in the original size, made when the original was asked for. */
	public String rawPath = "";
	/** A copy of a picked file (e.g. a video) in the engine's storage. */
	public String filePath = "";
	/** MD5 of the picked file's content. */
	public String md5 = "";
}

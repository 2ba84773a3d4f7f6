/*
 * Holds one media entry's store id, file path, size text, image flag and bucket id.
 */
package com.cytanix.app.widgets.photoalbum.data;

import java.io.Serializable;

public class PhotoItem implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public int id;
	public String path;
	public String size;
	public boolean loaded = false;
	public boolean isImage;
	public String bucketId;
	
}

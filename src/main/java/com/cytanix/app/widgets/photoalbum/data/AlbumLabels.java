package com.cytanix.app.widgets.photoalbum.data;

import java.io.Serializable;

/**
 * Four text fields, each defaulting to an empty string.
 */
public class AlbumLabels implements Serializable {

	private static final long serialVersionUID = 2001L;
	
	public String text = "";
	public String code = "";
	public String hint = "";
	public String name = "";
}

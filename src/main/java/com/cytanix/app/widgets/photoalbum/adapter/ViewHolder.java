/*
 * Caches the child views of one grid cell; camera-tile cells fill only the takePic fields, and
 * photo cells fill only the other four.
 */
package com.cytanix.app.widgets.photoalbum.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.widget.SquareLayout;

class ViewHolder {

	final PhotoAlbumAdapter adapter;

	ViewHolder(PhotoAlbumAdapter adapter) {
		this.adapter = adapter;
	}
	
	public ImageView takePicIcon;
	public TextView takePicText;
	public ImageView photoIcon;
	public ImageView checkIcon;
	public ImageView videoIcon;
	public SquareLayout itemLayout;
}

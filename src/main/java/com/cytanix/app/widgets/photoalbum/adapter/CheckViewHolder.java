/*
 * Caches one grid cell's thumbnail, check box, video badge and highlight, so recycled cells skip
 * view lookups.
 */
package com.cytanix.app.widgets.photoalbum.adapter;

import android.widget.ImageView;

import cn.cytanix.nemo.util.widget.SquareLayout;

class CheckViewHolder {
	public ImageView thumbnail;
	public ImageView checkBox;
	public ImageView videoIcon;
	public SquareLayout bgLayout;
	
	final PhotoCheckAdapter adapter;
	
	CheckViewHolder(PhotoCheckAdapter pca) {
		adapter = pca;
	}
}

/*
 * Holds the container and picture views of one grid cell, plus the NineImageAdapter that created
 * it.
 */
package com.cytanix.app.circle.circlehook.layout;

import android.widget.ImageView;
import android.widget.RelativeLayout;

class ImageViewHolder {

	public RelativeLayout imageContainer;	
	public ImageView picView;
	final NineImageAdapter adapter;
	
	ImageViewHolder(NineImageAdapter adapter){
		this.adapter = adapter;
	}
}

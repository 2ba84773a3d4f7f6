/*
 * Views of one grid cell, kept on the cell's tag by NineImageAdapter: a square container and its
 * image.
 */
package com.cytanix.app.circle.circlerank;

import android.widget.ImageView;
import android.widget.RelativeLayout;

class NineImageHolder {

	final NineImageAdapter adapter;
	
	// 图片展示
	public RelativeLayout container;
	public ImageView picView;

	NineImageHolder(NineImageAdapter adapter) {
		this.adapter = adapter;
	}
}

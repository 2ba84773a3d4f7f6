/*
 * Cached views of one thumbnail cell, stored in the cell's tag by the adapter that created them.
 */
package com.cytanix.app.circle.circletide.layout;

import android.widget.ImageView;
import android.widget.RelativeLayout;

class NineImageHolder {
	public RelativeLayout container;
	public ImageView imageView;
	final NineImageAdapter adapter;

	NineImageHolder(NineImageAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}

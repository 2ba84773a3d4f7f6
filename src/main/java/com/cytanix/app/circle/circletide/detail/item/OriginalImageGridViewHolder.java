/*
 * Caches a grid cell's container and image view so that recycled cells skip findViewById.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.widget.ImageView;
import android.widget.RelativeLayout;

class OriginalImageGridViewHolder {

	final OriginalImageGridAdapter owner;
	
	OriginalImageGridViewHolder(OriginalImageGridAdapter owner) {
		this.owner = owner;
	}
	
	RelativeLayout container;
	
	ImageView imageView;
	
}

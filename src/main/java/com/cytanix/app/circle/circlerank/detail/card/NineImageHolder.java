/*
 * Caches a grid cell's container and picture views so a recycled cell skips the lookups.
 */
package com.cytanix.app.circle.circlerank.detail.card;

import android.widget.ImageView;
import android.widget.RelativeLayout;

class NineImageHolder {

	final NineImageAdapter owner;
	
	public RelativeLayout container;
	
	public ImageView picture;
	
	NineImageHolder(NineImageAdapter owner) {
		this.owner = owner;
	}
}

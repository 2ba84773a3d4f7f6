/*
 * Adds the URL share card's views: a tappable container, plus the image and title that the info
 * loader fills in.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class UrlShareHolder extends ShareItemHolder {

	final UrlShareItem owner8;
	
	UrlShareHolder(UrlShareItem owner) {
		super(owner);
		owner8 = owner;
	}
	
	public View container;
	
	public ImageView imageView;
	
	public TextView titleView;
	
}

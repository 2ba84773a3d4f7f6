/*
 * Adds to the base card views the single image view that a match share card uses as its tap
 * target.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.widget.ImageView;

public class MatchShareHolder extends ShareItemHolder {

	final MatchShareItem owner5;
	
	protected MatchShareHolder(MatchShareItem owner) {
		super(owner);
		owner5 = owner;
	}
	
	public ImageView imageView;
	
}

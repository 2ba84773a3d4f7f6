package com.cytanix.app.circle.circletide.detail.item;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of the release content area, set in ReleaseShareItem.createContentView.
 */
public class ReleaseShareHolder extends ShareItemHolder {

	final ReleaseShareItem releaseItem;
	
	protected ReleaseShareHolder(ReleaseShareItem owner) {
		super(owner);
		this.releaseItem = owner;
	}
	
	public ImageView releaseImage;
	public TextView releaseText;
}

package com.cytanix.app.circle.circletide.detail.item;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of the release content area, set in ReleaseShareAdapter.createContentView.
 */
public class ReleaseShareHolder extends ShareItemHolder {

	final ReleaseShareAdapter releaseAdapter;
	
	protected ReleaseShareHolder(ReleaseShareAdapter owner) {
		super(owner);
		this.releaseAdapter = owner;
	}
	
	public ImageView releaseImage;
	public TextView releaseText;
}

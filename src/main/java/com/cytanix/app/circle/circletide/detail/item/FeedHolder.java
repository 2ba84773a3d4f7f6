package com.cytanix.app.circle.circletide.detail.item;

import com.cytanix.app.widgets.FixLinearLayout;

/**
 * Holds the container that ShareFeedAdapter fills with icons.
 */
class FeedHolder extends DetailHolder {
	final ShareFeedAdapter owner;

	public FixLinearLayout feedContainer;
	
	FeedHolder(ShareFeedAdapter owner) {
		super(owner);
		this.owner = owner;
	}
	
}

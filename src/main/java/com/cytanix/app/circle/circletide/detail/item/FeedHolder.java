package com.cytanix.app.circle.circletide.detail.item;

import com.cytanix.app.widgets.FixLinearLayout;

/**
 * Holds the container that ShareFeedItem fills with icons.
 */
class FeedHolder extends DetailHolder {
	final ShareFeedItem owner;

	public FixLinearLayout feedContainer;
	
	FeedHolder(ShareFeedItem owner) {
		super(owner);
		this.owner = owner;
	}
	
}

/*
 * Caches the views of one member row in the category list, so getChildView in
 * FriendCategoryExpandableAdapter can rebind a recycled row without looking the views up again.
 */
package com.cytanix.app.friend.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ChildViewHolder {
	final FriendCategoryExpandableAdapter owner;

	ChildViewHolder(FriendCategoryExpandableAdapter owner) {
		super();
		this.owner = owner;
	}

	TextView nameView;
	ImageView headView;
	View divider;
	ImageView[] sealViews;
	ImageView identityView;
}

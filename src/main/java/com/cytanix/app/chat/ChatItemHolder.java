/*
 * View-holder record for one ShareGridAdapter cell, holding its avatar image, name text and share
 * layout views.
 */
package com.cytanix.app.chat;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ChatItemHolder {
	
	final ShareGridAdapter owner;
	
	ChatItemHolder(ShareGridAdapter owner) {
		this.owner = owner;
	}
	
	ImageView headView;
	TextView nameView;
	LinearLayout shareLayout;
}

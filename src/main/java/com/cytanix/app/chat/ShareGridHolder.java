/*
 * View-holder record for one UrlMenuGridAdapter cell, holding its icon, label and container views.
 */
package com.cytanix.app.chat;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ShareGridHolder {
	
	final UrlMenuGridAdapter adapter;
	
	ShareGridHolder(UrlMenuGridAdapter adapter) {
		this.adapter = adapter;
	}
	
	ImageView icon;
	TextView label;
	LinearLayout container;
}

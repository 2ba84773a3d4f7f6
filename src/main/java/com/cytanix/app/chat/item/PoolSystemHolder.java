/*
 * Holds one pool system row's views so recycled rows skip findViewById; PoolSystemAdapter fills it
 * and stores it as a view tag.
 */
package com.cytanix.app.chat.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class PoolSystemHolder {
	
	final PoolSystemAdapter adapter;
	
	TextView time;
	View container;
	TextView content;
	ImageView fishIcon;
	ImageView nextIcon;
	
	PoolSystemHolder(PoolSystemAdapter adapter) {
		this.adapter = adapter;
	}
	
}

/*
 * View holder caching one admin cell's icon, name, delete badge and container, so getView can
 * restyle recycled cells.
 */
package com.cytanix.app.group.select;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class AdminGridHolder {
	
	final AdminGridAdapter adapter;
	
	AdminGridHolder(AdminGridAdapter adapter) {
		this.adapter = adapter;
	}
	
	ImageView iconView;
	TextView nameView;
	ImageView badgeView;
	RelativeLayout container;
}

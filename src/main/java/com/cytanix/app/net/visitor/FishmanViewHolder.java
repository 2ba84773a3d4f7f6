/*
 * Holds one row's child views, found once when the row is inflated and reused whenever the row is
 * recycled.
 */
package com.cytanix.app.net.visitor;

import android.widget.ImageView;
import android.widget.TextView;

class FishmanViewHolder {
	
	final FishmanAdapter adapter;
	
	ImageView icon;
	TextView name;
	TextView time;
	TextView weight;
	TextView address;
	ImageView sex;
	TextView content;
	TextView type;
	
	FishmanViewHolder(FishmanAdapter adapter) {
		this.adapter = adapter;
	}

}

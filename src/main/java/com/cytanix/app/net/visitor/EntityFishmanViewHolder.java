/*
 * Caches one row's child views so the adapter can bind a recycled row without searching its layout
 * again.
 */
package com.cytanix.app.net.visitor;

import android.widget.ImageView;
import android.widget.TextView;

class EntityFishmanViewHolder {
	
	final EntityFishmanAdapter adapter;
	
	ImageView icon;
	TextView name;
	TextView time;
	TextView weight;
	TextView address;
	ImageView sex;
	TextView content;
	TextView type;
	
	EntityFishmanViewHolder(EntityFishmanAdapter adapter) {
		this.adapter = adapter;
	}

}

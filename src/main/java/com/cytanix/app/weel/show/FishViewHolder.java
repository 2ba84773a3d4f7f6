/*
 * Caches a fish row's image and text views so a reused row can be filled without searching for
 * them again.
 */
package com.cytanix.app.weel.show;

import android.widget.ImageView;
import android.widget.TextView;

class FishViewHolder {

	final FishAdapter adapter;
	
	ImageView icon;
	TextView nameTv, weightTv;
	
	FishViewHolder(FishAdapter adapter) {
		this.adapter = adapter;
	}
	
}

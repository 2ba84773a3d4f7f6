/*
 * Caches the views of one dragon-boat notice row, which DragonboatAdapter.createView stores on the
 * row as a tag and fills on every bind.
 */
package com.cytanix.app.chat.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class SystemMessageHolder {
	final DragonboatAdapter adapter;
	TextView timeText;
	TextView contentText;
	ImageView nextIcon;
	View container;
	
	SystemMessageHolder(DragonboatAdapter adapter) {
		this.adapter = adapter;
	}
}

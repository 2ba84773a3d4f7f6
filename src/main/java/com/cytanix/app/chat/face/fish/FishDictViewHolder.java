/*
 * Holds a dictionary row's icon and name views so FishDictAdapter looks them up only once per
 * inflated row.
 */
package com.cytanix.app.chat.face.fish;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 字典的组件
 * 
 */
class FishDictViewHolder {
	final FishDictAdapter owner;
	ImageView icon;
	TextView name;
	FishDictViewHolder(FishDictAdapter owner) {
		this.owner = owner;
	}
}

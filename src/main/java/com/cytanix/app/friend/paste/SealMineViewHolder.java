/*
 * Holds the four views of a SealMineAdapter row, so getView skips findViewById when it reuses a
 * row.
 */
package com.cytanix.app.friend.paste;

import android.widget.ImageView;
import android.widget.TextView;

class SealMineViewHolder {
	
	final SealMineAdapter adapter;
	
	SealMineViewHolder(SealMineAdapter adapter) {
		this.adapter = adapter;
	}
	
	TextView dayView;
	TextView nameView;
	
	ImageView sealView;
	ImageView headView;
	
}

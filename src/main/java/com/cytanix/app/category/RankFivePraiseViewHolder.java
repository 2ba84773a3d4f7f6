/*
 * Caches the head, name and time views of one praise-record row; RankFivePraiseAdapter keeps it in
 * the row view's tag.
 */
package com.cytanix.app.category;

import android.widget.ImageView;
import android.widget.TextView;

class RankFivePraiseViewHolder {

	ImageView headView;
	TextView nameView;
	TextView timeView;
	
	final RankFivePraiseAdapter adapter;
	
	RankFivePraiseViewHolder(RankFivePraiseAdapter adapter) {
		this.adapter = adapter;
	}
}

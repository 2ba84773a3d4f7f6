/*
 * Views of one praise row: the clickable layout, the text, the time and the avatar, filled in by
 * RankFiveAdapter.getPraiseView.
 */
package com.cytanix.app.category;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class PraiseViewHolder {
	LinearLayout praiseLayout;
	TextView	praiseView;
	TextView	timeView;
	ImageView	headView;
	
	final RankFiveAdapter adapter;
	
	PraiseViewHolder(RankFiveAdapter adapter) {
		this.adapter = adapter;
	}
}

/*
 * Caches the views of one ranking row so getView avoids repeated findViewById calls. The adapter
 * stores it as the row view's tag.
 */
package com.cytanix.app.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class RankFiveDetailViewHolder {
	
	TextView nameView;
	TextView rankNumView;
	TextView countView;
	ImageView headView;
	ImageView praiseIcon;
	TextView praiseNumView;
	
	View praiseLayout;
	View headLayout;
	
	final RankFiveDetailAdapter adapter;
	
	RankFiveDetailViewHolder(RankFiveDetailAdapter adapter) {
		this.adapter = adapter;
	}
}

/*
 * Caches one rank row's child views so RankAdapter can skip the lookups on recycled rows.
 */
package com.cytanix.app.circle.circlework.query;

import android.widget.ImageView;
import android.widget.TextView;

class RankViewHolder {
	
	final RankAdapter adapter;
	
	RankViewHolder(RankAdapter adapter) {
		this.adapter = adapter;
	}
	
	ImageView headIv;
	TextView nameTv;
	TextView scoresTv;
	TextView rankTv;
	TextView factorTv;
}

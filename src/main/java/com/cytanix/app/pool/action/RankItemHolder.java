/*
 * Holds the name, description and head views of one rank row, so RankListAdapter can reuse them.
 */
package com.cytanix.app.pool.action;

import android.widget.ImageView;
import android.widget.TextView;

class RankItemHolder {
	final RankListAdapter adapter;
	
	RankItemHolder(RankListAdapter adapter){
		this.adapter = adapter;
	}
	TextView nameText;
	TextView descText;
	ImageView headImage;
}

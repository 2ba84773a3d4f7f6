/*
 * Caches the head image and name views of one result row for ResultAdapter.
 */
package com.cytanix.app.friendselect;

import android.widget.ImageView;
import android.widget.TextView;

class ResultViewHolder {
	ImageView headIv;
	TextView nameTv;
	
	final ResultAdapter adapter;
	
	ResultViewHolder(ResultAdapter adapter) {
		this.adapter = adapter;
	}
}

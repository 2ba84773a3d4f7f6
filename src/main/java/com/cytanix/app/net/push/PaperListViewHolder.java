/*
 * Caches the picture and title views of a paper row, stored as the row's tag.
 */
package com.cytanix.app.net.push;

import android.widget.ImageView;
import android.widget.TextView;

class PaperListViewHolder {

    final PaperListAdapter adapter;
    
	PaperListViewHolder(PaperListAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView headImage;
	TextView contentText;

}

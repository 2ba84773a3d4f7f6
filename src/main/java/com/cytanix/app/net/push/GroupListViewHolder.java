/*
 * Caches the head image, name and member count views of one group row so a recycled row can reuse
 * them.
 */
package com.cytanix.app.net.push;

import android.widget.ImageView;
import android.widget.TextView;

class GroupListViewHolder {

    final GroupListAdapter adapter;
    
	GroupListViewHolder(GroupListAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView headImage;
	TextView nameText;
	TextView countText;

}

/*
 * Caches the head image and name views of one single-choice friend row, tied to its fragment.
 */
package com.cytanix.app.friendselect;

import android.widget.ImageView;
import android.widget.TextView;

class SingleViewHolder {
	ImageView headIv;
	TextView nameTv;
	
	final SelectFriendSingleFragment fragment;
	
	SingleViewHolder(SelectFriendSingleFragment fragment) {
		this.fragment = fragment;
	}
}

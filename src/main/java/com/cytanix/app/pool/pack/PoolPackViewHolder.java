/*
 * Holds the views of one pool row, looked up once and stored as the row's tag; PoolPackHandler
 * later reads weightTv and countTv from it.
 */
package com.cytanix.app.pool.pack;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class PoolPackViewHolder {

	final MyPodAdapter adapter;
	
	PoolPackViewHolder(MyPodAdapter adapter) {
		this.adapter = adapter;
	}
	
	ImageView iconIv, avatarIv;
	TextView nameTv, weightTv, dateTv,countTv,titleTv, subTv;
	RelativeLayout rowLayout;
	
	
}

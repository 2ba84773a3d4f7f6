/*
 * Caches the three views of one rank row, so RankListAdapter can refill a recycled row without new
 * lookups.
 */
package com.cytanix.app.circle.circlework.diary;

import android.widget.ImageView;
import android.widget.TextView;

class RankViewHolder {
	
	final RankListAdapter adapter;
	
	ImageView headIv;             /** 头像 */
	TextView scoresTv;               /** 积分 */
	TextView nameTv;               /** 名字 */
	
	RankViewHolder(RankListAdapter adapter) {
		this.adapter = adapter;
	}
}

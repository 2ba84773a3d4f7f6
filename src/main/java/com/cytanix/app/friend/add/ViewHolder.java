/*
 * Holds one recommendation row's child views, found once at inflation in RecommendAdapter.getView
 * and reused when the row view is recycled.
 */
package com.cytanix.app.friend.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**给用户推荐好友的界面的列表项视图*/
class ViewHolder {
	ImageView headView;
	TextView nameView;
	RelativeLayout contentLayout;
	TextView contentView;
	TextView actionView;
	View deleteView;

	final RecommendAdapter adapter;
	ViewHolder(RecommendAdapter adapter) {
		this.adapter = adapter;
	}
}

/*
 * Opens PersonActivity for a single account code when the view it is attached to is clicked;
 * addUserIcons in RankViewBuilder creates one per user icon with that entry's createCode.
 */
package com.cytanix.app.circle.circlerank.comment;

import android.content.Context;
import android.view.View;

import com.cytanix.app.circle.circlerank.PersonActivity;

/**
 * 用户头像点击事件处理
 * 
 */
class UserIconClickListener implements View.OnClickListener {

	private final RankViewBuilder mBuilder;
	private final Context mContext;
	private final long mCode;

	UserIconClickListener(RankViewBuilder rvBuilder, Context context, long code) {
		this.mBuilder = rvBuilder;
		this.mContext = context;
		this.mCode = code;
	}

	@Override
	public void onClick(View v) {
		PersonActivity.start(mContext, mCode);
	}
}

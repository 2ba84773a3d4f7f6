/*
 * Click handler for the last page's start button; it posts GUIDE_KEY at once to the handler the
 * fragment holds.
 */
package com.cytanix.app.guide;

import android.view.View;

/**
 * 引导页最后一页按钮点击监听
 */
class StartButtonListener implements View.OnClickListener {

	final GuidePageFragment fragment;

	StartButtonListener(GuidePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.handler.sendEmptyMessage(GuidePageActivity.GUIDE_KEY);
	}

}

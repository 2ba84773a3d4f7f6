/*
 * Listens once for the head view's layout, sizes the fragment's headline image to match it, and
 * starts loading the company back image with a fallback drawable.
 */
package com.cytanix.app.circle.circlework;

import android.view.View;
import android.widget.RelativeLayout;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 布局完成后按布局结果设置宣传图高度并加载宣传图，只执行一次
 */
class HeadLayoutChangeListener implements View.OnLayoutChangeListener {
	final CircleWorkHeadLineFragment fragment;
	HeadLayoutChangeListener(CircleWorkHeadLineFragment mFragment) {
		fragment = mFragment;
	}
	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom,
			int oldLeft, int oldTop, int oldRight, int oldBottom) {
		RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) fragment.headLineView.getLayoutParams(); //取宣传图控件当前的布局参数
		// bottom is the observed view's bottom edge within its parent, which equals its height
		// only when its top is 0; e.g. top 0 and bottom 600 give a height of 600.
		linearParams.height = bottom;// 高
		CytanixApp.getInfoLoader().setWorkCompanyBackIcon(fragment.headLineView, fragment.entityCode, R.drawable.bg_circlework_head);
		v.removeOnLayoutChangeListener(this);
	}
}

/*
 * Title-bar model with a menu icon that toggles a WebMenuPopup. The title bar is set up during
 * construction, which also stores the icon and the main view that the popup is measured against.
 */
package com.cytanix.app.widgets.webview.model;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import cn.cytanix.nemo.util.DeviceUtil;

import com.cytanix.app.circle.circlerank.comment.WebMenuPopup;
import com.cytanix.app.widgets.webview.IWebView;
import com.cytanix.heshan.jingwu.app.R;

public class CycleWebModel extends BaseWebModel {

	protected PopupWindow mPopupWindow;

	/**
	 * Held per instance, so each model sizes and anchors its popup to its own screen's views.
	 */
	protected View mainView;
	protected ImageView rightView;

	public CycleWebModel(Context context, Intent intent, IWebView view) {
		super(context, intent, view);
	}
	
	@Override
	protected void initTitleView() {
		mIWebView.updateTitleView(View.VISIBLE,View.VISIBLE,0,R.drawable.ic_cycle_extra);
		setView(mIWebView.getRightImageView(), mIWebView.getMainView());
	}

	@Override
	public void setTitleRightIv(ImageView rightView) {
		// Replaces the icon stored by setView, so the popup then anchors to this view.
		this.rightView = rightView;
	}

	public void setView(ImageView rightView, View mainView) {
		this.rightView = rightView;
		this.mainView = mainView;
	}

	@Override
	public void doClickMenu() {
		// The popup is built once, on the first click, and reused. With a 1920px main view, a
		// 144px icon and 30dp converted to 90px, its height is 1686px.
		if (mPopupWindow == null) {
			// Popup height: main view minus the title icon and a 30dp margin
			int bottom = (int) (mainView.getHeight() - rightView.getHeight() - DeviceUtil.dip2px(30.0F));
			mPopupWindow = new WebMenuPopup(mContext, bottom).getPopup();
		}
		if (mPopupWindow != null) {
			// Each click toggles the popup: a showing popup is dismissed, otherwise it opens at
			// the bottom.
			if (mPopupWindow.isShowing()) {
				mPopupWindow.dismiss();
			} else {
				mPopupWindow.showAtLocation(rightView, Gravity.BOTTOM, 0, 0);
			}
		}
	}

}

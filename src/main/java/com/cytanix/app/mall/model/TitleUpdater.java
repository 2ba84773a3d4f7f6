/*
 * Applies a title to the model's title bar according to the model's titleType. Type 2 hides the
 * bar's parts, type 0 shows one right-hand icon and any other type the refresh icon. Those two
 * cases then set the text and pass the right image view and main view to the model.
 */
package com.cytanix.app.mall.model;

import android.view.View;

import com.cytanix.heshan.jingwu.app.R;

class TitleUpdater implements Runnable {
	final BaseMallModel model;
	final String title;
	
	TitleUpdater(BaseMallModel model, String title) {
		this.model = model;
		this.title = title;
	}
	
	@Override
	public void run() {
		if (model.titleType == 2) { 
			model.mIWebView.updateTitleView(View.GONE, View.GONE, 0, 0);
		} else {
			if (model.titleType == 0) {
				model.mIWebView.updateTitleView(0, 0, 0, R.drawable.ic_cycle_extra);
			} else {
				model.mIWebView.updateTitleView(0, 0, 0, R.drawable.ic_titlebar_refresh);
			}
			model.mIWebView.updateTitleTv(title);
			model.setView(model.mIWebView.getRightImageView(), model.mIWebView.getMainView());
		}
	}
	
}

/*
 * Handles long presses on the web view by hit-test type. Images open the save dialog with their
 * URL, and text fields return false so default handling runs. Other spots are consumed unless the
 * model allows long clicks.
 */
package com.cytanix.app.widgets.webview;

import android.view.View;
import android.webkit.WebView;

class ImageLongClickListener implements View.OnLongClickListener {
	final CytanixWebActivity activity;

	ImageLongClickListener(CytanixWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		boolean result=true;
		switch (activity.webView.getHitTestResult().getType()) {
		case WebView.HitTestResult.IMAGE_TYPE:
			String imgUrl = activity.webView.getHitTestResult().getExtra().toString(); // 获取图片路径
			activity.showSaveDialog(imgUrl);
			break;
		case WebView.HitTestResult.EDIT_TEXT_TYPE:
			result=false;
			break;
		default:
			if(activity.model.getIsCanLongClick()){
				result=false;
			}
			break;
		}
		return result;
	}

}

/*
 * Sets up the web view for a studio page. The title bar is set with both views hidden, and file
 * choosing goes through the base class's customFileChoose. Every post request carries only the
 * fixed request name.
 */
package com.cytanix.app.mall.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.webview.CytanixWebView;
import com.cytanix.app.widgets.webview.IWebView;

public class StudioModel extends BaseMallModel {

	public StudioModel(Context context, Intent intent, IWebView iWebView) {
		super(context, intent, iWebView);
	}

	/** 自定义打开文件选择 */
	@Override
	protected void customOpenFileChoose(Activity activity, String values) {
		customFileChoose(activity, values);
	}

	@Override
	protected void initTitleView() {
		mIWebView.updateTitleView(View.GONE, View.GONE, 0, 0);
	}

	@Override
	protected CytanixMap postData(CytanixWebView cytanixWebView) {
        // A new map is built on each call, so extra entries added to one request never carry into
        // the next.
        CytanixMap map = new CytanixMap();
        map.put(281, "entityPersonWork");
		return map;
	}
	

}

/*
 * Store page model. It posts only the "store" page name under key 281, and its title bar hides the
 * first two elements and shows the "鱼阁" title.
 */
package com.cytanix.app.mall.model;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.webview.CytanixWebView;
import com.cytanix.app.widgets.webview.IWebView;

public class FishPavilionModel extends BaseMallModel {
	
	private static final String TAG = "FishPavilionModel";

	public FishPavilionModel(Context context, Intent intent, IWebView iWebView) {
		super(context, intent, iWebView);
	}

	@Override
	protected CytanixMap postData(CytanixWebView webView) {
		CytanixMap m = new CytanixMap();
		m.put(281, "store");
		return m;
	}
	

	@Override
	protected void initTitleView() {
		mIWebView.updateTitleView(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE);
		mIWebView.updateTitleTv("鱼阁");
	}
}

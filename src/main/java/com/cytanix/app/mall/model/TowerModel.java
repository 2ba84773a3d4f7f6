/*
 * Drives a notice page in the web view, registering a JavaScript bridge named "web" and posting a
 * paper request tied to the account code. mIsLoadOver records whether the current page has
 * reported a successful load: webLoadSuccess sets it, updateTitleTvByUrl clears it, and
 * doClickBack reads it. That choice decides whether back asks the page's script to go back or uses
 * the base handling.
 */
package com.cytanix.app.mall.model;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.webview.CytanixWebView;
import com.cytanix.app.widgets.webview.IWebView;

public class TowerModel extends BaseMallModel {
    final private String JS_TO_JAVA_NAME = "web";
    private boolean mIsLoadOver = false;
	public TowerModel(Context context, Intent intent, IWebView iWebView) {
		super(context, intent, iWebView);
		setJsToJava(JS_TO_JAVA_NAME);
	}

	@Override
	protected void initTitleView() {
		mIWebView.updateTitleView(View.GONE, View.GONE, 0, 0);
		mIWebView.updateTitleTv("公告");
	}

	@Override
	protected CytanixMap postData(CytanixWebView cytanixWebView) {
        CytanixMap map = new CytanixMap();
        map.put(281, "paper");
		map.put(704, 1L);
		map.put(682, 0L);
		map.put(662, 0L);
    	map.put(49, ((CytanixApp) mContext.getApplicationContext()).getAccountCode());
		return map;
	}
	
	@Override
	public void loadInitView(CytanixWebView cytanixWebView) {
		super.loadInitView(cytanixWebView);
	}

	@Override
	public void closeWebView() {
		mIWebView.doFinish();
	}

	@Override
	public void updateTitleTvByUrl(String url) {
		super.updateTitleTvByUrl(url);
		// Cleared after each URL change, so back uses the base handling until the new page reports
		// success again.
		mIsLoadOver = false;
	}

	@Override
	public boolean doClickBack(CytanixWebView cytanixWebView) {
		// Returns false when the page script took the back step, so the view stays open; otherwise
		// the base result decides.
		boolean isClose = true;
		if (mIsLoadOver) {
			try {
				String action = "backWebPage()";
				doJavaScript(action);
				isClose = false;
			} catch (Exception e) {
				e.printStackTrace();
				isClose = super.doClickBack(cytanixWebView);
			}
		} else {
			isClose = super.doClickBack(cytanixWebView);
		}
		return isClose;
	}

	@Override
	public void webLoadSuccess() {
		mIsLoadOver = true;
	}
	
}

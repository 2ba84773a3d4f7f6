/*
 * Model with a visible title bar. The URL from the intent is normalised before loading, and the
 * page title is shortened to fit the bar.
 */
package com.cytanix.app.widgets.webview.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.cytanix.app.widgets.webview.CytanixWebView;
import com.cytanix.app.widgets.webview.IWebView;

public class BaseWebModel extends AbsWebModel {

	public BaseWebModel(Context context, Intent intent, IWebView view) {
		super(context, intent, view);
	}

	final private int MAX_LENGTH = 14;

	@Override
	protected void initTitleView() {
		mIWebView.updateTitleView(View.VISIBLE, View.INVISIBLE, 0, 0);
	}

	@Override
	protected void parseIntent(Intent intent) {
		mUrl = intent.getStringExtra("inent_web_view_url_key");
		if (!TextUtils.isEmpty(mUrl)) {
			mUrl = getUrlContent(mUrl);
		}
	}

	@Override
	public boolean doClickBack(CytanixWebView webView) {
		if (webView != null) {
			if (webView.canGoBack()) {
				webView.goBack();
				return false;
			}
		}
		return true;
	}

	@Override
	public void doClickMenu() {
	}

	@Override
	public void setTitleRightIv(ImageView rightView) {
		rightView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void loadInitView(CytanixWebView webView) {
		webView.loadUrl(mUrl);
	}

	@Override
	public void onReceivedTitle(String title) {
		if (title == null) {
			title = "";
		}
		// Titles over 14 characters are cut. A 20-character title shows its first 14 plus "...",
		// 17 characters in all, and a null title shows as empty.
		String showTitle = (title.length() > MAX_LENGTH) ? title.subSequence(0, MAX_LENGTH) + "..." : title;
		mIWebView.updateTitleTv(showTitle);
	}

	private String getUrlContent(String url) {
		String showUrl = url.trim();
		// The lowercased copy is used only for the tests, so the checks ignore case.
		String tempUrl = url.trim().toLowerCase();
		if (tempUrl.startsWith("http")) {
			if (tempUrl.startsWith("https")) {
				showUrl = "https" + showUrl.substring(5);
			} else if (tempUrl.startsWith("http")) {
				showUrl = "http" + showUrl.substring(4);
			}
		} else {
			if (tempUrl.startsWith("www.")) {
				showUrl = "http://" + url.trim();
			} else {
				showUrl = "http://www." + url.trim();
			}
		}
		return showUrl;
	}
}

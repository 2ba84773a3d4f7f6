/*
 * Full-screen model that opens its page with a POST and, once each page finishes, calls the page's
 * play() function.
 */
package com.cytanix.app.widgets.webview.model;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.cytanix.app.widgets.webview.CytanixWebView;
import com.cytanix.app.widgets.webview.IWebView;

public class YanHuoWebModel extends BaseFullWebModel {

	public YanHuoWebModel(Context context, Intent intent, IWebView view) {
		super(context, intent, view);
	}

	@Override
	public void doPageFinished(WebView webView, String url) {
		super.doPageFinished(webView, url);
		webView.loadUrl("javascript:play()");
	}

	@Override
	public void loadInitView(CytanixWebView webView) {
		// The 32-byte array from getKeyIds is sent as the POST body to mUrl.
		byte[] buffer = getKeyIds();
		webView.postUrl(mUrl, buffer);
	}

	private byte[] getKeyIds() {
		// 32-byte key placeholder
		return new byte[32];
	}
}

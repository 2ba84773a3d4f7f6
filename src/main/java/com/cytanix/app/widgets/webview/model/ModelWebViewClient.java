/*
 * Routes WebView page events to the model. Page starts update the title by URL and show loading.
 * Page finishes run the model hook and then end loading. Both error kinds report a load failure.
 */
package com.cytanix.app.widgets.webview.model;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ModelWebViewClient extends WebViewClient {

	final AbsWebModel model;

	ModelWebViewClient(AbsWebModel model) {
		this.model = model;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		model.updateTitleTvByUrl(url);
		model.mIWebView.doStartLoad();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		model.doPageFinished(view, url);
		model.mIWebView.doLoadOver();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		model.doLoadFailure();
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// The default handling runs before the failure is reported.
		super.onReceivedSslError(view, handler, error);
		model.doLoadFailure();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning false lets the WebView load every clicked link itself, in the same view.
		return false;
	}
}

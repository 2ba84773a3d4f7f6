/*
 * Full-screen model: it hides the title bar, reads the URL extra unchanged and loads it as given.
 */
package com.cytanix.app.widgets.webview.model;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.cytanix.app.widgets.webview.CytanixWebView;
import com.cytanix.app.widgets.webview.IWebView;

public class BaseFullWebModel extends AbsWebModel {

	public BaseFullWebModel(Context context, Intent intent, IWebView view) {
		super(context, intent, view);
	}
	
	@Override
	protected void initTitleView() {
		mIWebView.updateTitleView(View.GONE,View.INVISIBLE,0,0);
	}

	@Override
	protected void parseIntent(Intent intent) {
		// Unlike BaseWebModel, the URL is not normalised, so whatever the extra holds, null
		// included, reaches loadUrl.
		mUrl = intent.getStringExtra("inent_web_view_url_key");
	}

	@Override
	public boolean doClickBack(CytanixWebView webView) {
		// Returns false after stepping back in history. Returns true when webView is null or has
		// no page to go back to.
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

}

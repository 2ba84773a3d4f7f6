/*
 * Title-bar model that keeps BaseWebModel's URL and title handling but loads pages without the
 * cache.
 */
package com.cytanix.app.widgets.webview.model;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;

import com.cytanix.app.widgets.webview.IWebView;

public class NoCacheWebModel extends BaseWebModel {

	public NoCacheWebModel(Context context, Intent intent, IWebView view) {
		super(context, intent, view);
	}

	@Override
	public void customWebSet(WebSettings webSettings) {
		// Overrides the whole of customWebSet, so the cache-first mode and app cache size from
		// AbsWebModel do not apply here.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setAppCacheEnabled(false);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
	}
}

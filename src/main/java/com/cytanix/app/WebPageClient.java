/*
 * Holds its fragment but overrides nothing, so every WebViewClient callback keeps its default
 * behaviour.
 */
package com.cytanix.app;

import android.webkit.WebViewClient;

/**
 * The web tab's page client: as a WebViewClient it keeps the links the user follows inside the
 * tab's web view instead of handing them to a browser.
 */
class WebPageClient extends WebViewClient {

	final MiddleWebFragment fragment;

	WebPageClient(MiddleWebFragment fragment) {
		this.fragment = fragment;
	}
}

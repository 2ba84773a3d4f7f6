/*
 * A WebChromeClient that only holds its fragment and overrides nothing, so its callbacks keep
 * default behaviour.
 */
package com.cytanix.app;

import android.webkit.WebChromeClient;

class WebChromeHandler extends WebChromeClient {

	final MiddleWebFragment fragment;

	WebChromeHandler(MiddleWebFragment fragment) {
		super();
		this.fragment = fragment;
	}
}

/*
 * WebView subclass that the web screen's layout inflates. Each of the four constructors passes its
 * arguments to WebView, keeps the context and calls an empty settings hook, so it acts as a plain
 * WebView.
 */
package com.cytanix.app.widgets.webview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CytanixWebView extends WebView {

	private Context context;
	private int counter = 0;
	private Handler handler = new Handler();

	/**
	 * Empty, so construction adds no settings; the activity's model configures the view later
	 * through initWebSet.
	 */
	private void initSettings() {
	}

	public CytanixWebView(Context context) {
		super(context);
		this.context = context;
		initSettings();
	}

	public CytanixWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initSettings();
	}

	@TargetApi(11)
	public CytanixWebView(Context context, AttributeSet attrs, int defStyle,
			boolean privateBrowsing) {
		super(context, attrs, defStyle, privateBrowsing);
		this.context = context;
		initSettings();
	}

	public CytanixWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initSettings();
	}

}

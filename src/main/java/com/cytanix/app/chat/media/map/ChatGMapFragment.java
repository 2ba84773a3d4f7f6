/*
 * Shows a map drawn by the bundled gweb.html page in a WebView, used after ChatAMapFragement hands
 * over to it. Its start point comes from the "loc"/"lon" extras that ChatAMapFragement writes into
 * the host intent, with 0.0 when they are absent. Page script reaches Java through a GMapHolder
 * registered under the name "android", and tapping the address text goes to
 * GMapSearchClickListener; both are given this fragment.
 */
package com.cytanix.app.chat.media.map;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.core.map.amap.MapController;

import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.heshan.jingwu.app.R;

import java.lang.ref.WeakReference;

public class ChatGMapFragment extends CytanixFragment {

	/**
	 * Host cast in onAttach; onCreateView reads its intent, so it must be attached first.
	 */
	private LocatingMapActivity activity;
	protected MapController mapCallback;
	WebView webView;
	TextView addressView;
	double latitude, longitude; // 经纬度
	/**
	 * Starting zoom level, the same default the host activity uses.
	 */
	private float zoom = 16;
	boolean initialized = true;

	@SuppressLint("HandlerLeak")
	private Handler handler = new GMapResultHandler(this);

	protected void onLocationPrepared() {
	}

	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mapCallback = new WeakReference<MapController>((MapController) activity).get();
		// The host must be both a MapController and a LocatingMapActivity, or these casts throw
		// ClassCastException.
		this.activity = new WeakReference<LocatingMapActivity>((LocatingMapActivity) getActivity()).get();
	}

	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout llyt = (LinearLayout) inflater.inflate(R.layout.fragment_chat_gmap, container, false);
		addressView = (TextView) llyt.findViewById(R.id.chat_map_tv_addr);
		webView = (WebView) llyt.findViewById(R.id.webview01);
		WebSettings webSettings = webView.getSettings();
		// The page and the "android" bridge both need JavaScript enabled.
		webSettings.setJavaScriptEnabled(true);
		WebViewClient webViewClient = new WebViewClient();
		webView.setWebViewClient(webViewClient);
		webView.loadUrl("file:///android_asset/gweb.html");
		// Falls back to 0.0 when the extras were never written.
		latitude = activity.getIntent().getDoubleExtra("loc", 0.0);
		longitude = activity.getIntent().getDoubleExtra("lon", 0.0);
		webView.addJavascriptInterface(new GMapHolder(this), "android");
		addressView.setOnClickListener(new GMapSearchClickListener(this));
		return llyt;
	}
}

/*
 * Hosts a WebView whose title and start address come from the app's entity info. onCreateView
 * inflates the layout, configures the web settings, attaches the page, chrome and long-press
 * listeners, starts cookie syncing, loads the URL, and then signals readiness. Because of this
 * order, settings and listeners are in place before the first load. The title bar's right icon
 * opens a popup menu for the current URL. goBackIfPossible lets a host consume back presses
 * through the page history, and onDestroyView clears and destroys the WebView.
 */
package com.cytanix.app;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.logic.request.EntityInfo;

import com.cytanix.app.chat.ChatPopupMenu;
import com.cytanix.app.chat.gift.dialog.ChatStringListDialog;
import com.cytanix.app.widgets.LazyFragment;
import com.cytanix.app.widgets.webview.CytanixWebView;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 海界
 * 
 */
public class MiddleWebFragment extends LazyFragment {
	
	CytanixWebView webView;
	
	private ViewGroup rootView;
	
	/**
	 * Builds a two-item list, with save first and cancel second. The DismissItemClickListener
	 * receives both the dialog and the image URL, so it has everything needed to act on the chosen
	 * item.
	 */
	final void showSaveImageDialog(final String url) {
		ArrayList<String> dataList = new ArrayList<String>();
		dataList.add("保存图片");
		dataList.add("取消");
		final ChatStringListDialog dialog = new ChatStringListDialog(activity, 1, dataList, null, false, true);
		dialog.setItemClickListener(new DismissItemClickListener(this, dialog, url));
		dialog.show();
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	private void tryLoad() {
		final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);  // 启用JavaScript
        webSettings.setAllowFileAccess(true); // 允许打开本地文件(file:何file://的域下的文件）
        webSettings.setDefaultTextEncodingName("UTF-8");  // 默认文字编码
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true); // 支持viewport标签
        webSettings.setDomStorageEnabled(true); // 打开DOM STORAGE功能（支持HTML5的本地存储）
        webSettings.setSupportMultipleWindows(false); // 不支持多窗口
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        webSettings.setLoadWithOverviewMode(true); // 设置是否允许WebView使用OverviewMode加载页面
        // A cached copy is used whenever one exists, even if stale; the network is used only on a
        // cache miss.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 设置缓存模式
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE); // 不限制AppCache大小
        webSettings.setAppCacheEnabled(true); // 启用Application Caches接口
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setBuiltInZoomControls(false); // 显示或隐藏缩放控件
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND); // 在需要时加载插件
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH); // 设置网页渲染优先级
	}
	
	private void bindWebViewListeners() {
		webView.setWebViewClient(new WebPageClient(this));
		webView.setWebChromeClient(new WebChromeHandler(this));
		webView.setOnLongClickListener(new ImageLongClickListener(this));
	}
	
	@Override
	protected boolean loadData() {
		// Adds nothing to the base behaviour, because the page load already happens in
		// onCreateView.
		return super.loadData();
	}

	
	/**
	 * Returns true only when the WebView exists and has history to step back through. On false,
	 * the caller should fall back to its own back handling.
	 */
	public boolean goBackIfPossible() {
		boolean canGoBack = false;
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
			canGoBack = true;
		}
		return canGoBack;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.app_common_bar_right_iv:{
			// The popup gets the URL shown at click time. WebRefreshListener ties the popup's
			// refresh action back to this fragment.
			String url = webView.getUrl();
			final ChatPopupMenu popup = new ChatPopupMenu(activity, url, null);
			popup.setRefreshListener(new WebRefreshListener(this));
			popup.getPopupWindow().showAtLocation(view, Gravity.BOTTOM, 0, 0);
			break;
		}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = (ViewGroup) inflater.inflate(R.layout.fragment_middle_web, container, false);

		View leftView = rootView.findViewById(R.id.app_common_bar_left_iv);
		leftView.setVisibility(View.INVISIBLE);
		
		ImageView rightIv = (ImageView) rootView.findViewById(R.id.app_common_bar_right_iv);
		rightIv.setImageResource(R.drawable.ic_titlebar_more);
		rightIv.setOnClickListener(this);
		rightIv.setVisibility(View.VISIBLE);
		
		TextView titleTv = (TextView) rootView.findViewById(R.id.app_common_bar_title_tv);
		
		EntityInfo entityIssuer = app.getEntityIssuer();
		titleTv.setText(entityIssuer.webTitle);
		
		webView = (CytanixWebView)rootView.findViewById(R.id.cytanix_web_webview);
		tryLoad();
		bindWebViewListeners();
		// 初始化Cookie同步
		CookieSyncManager.createInstance(activity);
		// getInstance depends on createInstance having run just above. Syncing here happens before
		// the first loadUrl.
		CookieSyncManager.getInstance().sync();
		
		// 加载海界地址
		webView.loadUrl(app.getEntityIssuer().webUrl);
		// 页面加载后的处理
		onViewReady();
		return rootView;
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	@Override
	public void onDestroyView() {
		// The clear calls all run before destroy, since the WebView must not be used once
		// destroyed.
		if (webView != null) {
			webView.clearCache(true);
			webView.clearHistory();
			webView.clearFormData();
			webView.clearSslPreferences();
			webView.clearMatches();
			webView.clearView();
		}
		if (rootView != null) {
			// The WebView is detached from its parent before destroy. destroy is reached only when
			// rootView was inflated.
			rootView.removeAllViews();
			if (webView != null) {
				webView.destroy();
			}
			
		}
		super.onDestroyView();
	}
	
}

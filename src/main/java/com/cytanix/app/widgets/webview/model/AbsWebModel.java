/*
 * Base for the screen models that drive an in-app WebView. The constructor reads the intent and
 * sets up the title bar through subclass hooks. initWebSet and initWebViewListener configure a
 * CytanixWebView, and loadInitView starts the first load. Page events come back through
 * ModelWebViewClient, which calls the overridable hooks and passes load state to the IWebView.
 * Subclasses change caching by overriding customWebSet and file picking by overriding
 * customOpenFileChoose.
 */
package com.cytanix.app.widgets.webview.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.cytanix.app.widgets.media.MediaNavigator;
import com.cytanix.app.widgets.webview.CytanixWebView;
import com.cytanix.app.widgets.webview.IWebView;
import com.cytanix.heshan.jingwu.app.R;

public abstract class AbsWebModel {

	/**
	 * Request codes for startActivityForResult: 10 for the system chooser and 11 for the photo
	 * album. doActivityResult is the hook where a subclass would match them.
	 */
	public static final int WEBVIEW_SYSTEM_CHOOSE_FILE = 10;
	public static final int WEBVIEW_CYTANIX_CHOOSE_PHOTO = WEBVIEW_SYSTEM_CHOOSE_FILE + 1;
	protected String mUrl;
	protected Bundle mBundle;
	protected Context mContext;
	public IWebView mIWebView;

	/**
	 * The bundle is read before parseIntent and initTitleView run. Both overrides run inside this
	 * super call, before any subclass constructor body, so they may rely only on the fields set
	 * here.
	 */
	public AbsWebModel(Context context, Intent intent, IWebView view) {
		mContext = context;
		mIWebView = view;
		mBundle = intent.getBundleExtra("inent_web_view_bundel_key");
		parseIntent(intent);
		initTitleView();
	}

	protected abstract void initTitleView();

	protected abstract void parseIntent(Intent intent);

	public abstract void loadInitView(CytanixWebView webView);

	public abstract boolean doClickBack(CytanixWebView webView);

	public abstract void doClickMenu();

	public abstract void setTitleRightIv(ImageView rightView);

	/**
	 * WebView初始化设置
	 * 
	 * @param webView
	 *            webView
	 */
	public void initWebSet(CytanixWebView webView) {
		// The shared defaults are set first and customWebSet is called last, so an override there
		// wins wherever both touch the same setting.
		WebSettings mWebSettings = webView.getSettings();
		mWebSettings.setJavaScriptEnabled(true);
		mWebSettings.setAllowFileAccess(true);

		mWebSettings.setDefaultTextEncodingName("utf-8");
		mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		mWebSettings.setUseWideViewPort(true);

		mWebSettings.setDomStorageEnabled(true);

		mWebSettings.setSupportMultipleWindows(false);
		mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
		mWebSettings.setLoadWithOverviewMode(true);

		customWebSet(mWebSettings);
	}

	/**
	 * 自定义 WebView设置
	 */
	public void customWebSet(WebSettings webSettings) {
		// Uses the cache first and the network only when the cache misses. The no-cache models
		// replace this whole method.
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
		webSettings.setAppCacheEnabled(true);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
	}

	/**
	 * 初始化WebView监听
	 */
	public void initWebViewListener(CytanixWebView webView) {
		// Each call binds a new client to this model, so page events call back into its hooks.
		webView.setWebViewClient(new ModelWebViewClient(this));
		doCustomListenerInit(webView);
	}

	/**
	 * 自定义 WebView监听操作
	 */
	protected void doCustomListenerInit(CytanixWebView webView) {
	}

	public void onReceivedTitle(String title) {
	}

	public void doPageFinished(WebView webView, String url) {
	}

	public void LoadProgressChanged(WebView webView, int progress) {
	}

	public boolean getIsCanLongClick() {
		return true;
	}

	/**
	 * 刷新
	 */
	public void refreshWebView() {
		mIWebView.refreshWebView();
	}

	/**
	 * 加载失败
	 */
	public final void doLoadFailure() {
		mIWebView.doLoadError();
	}

	/**
	 * 开始加载
	 */
	public final void doStartLoad(CytanixWebView webView) {
		// The view is told that loading has begun before the reload is issued. Subclasses change
		// how the page reloads by overriding doReloadUrl.
		mIWebView.doStartLoad();
		doReloadUrl(webView);
	}

	protected void doReloadUrl(CytanixWebView webView) {
		webView.reload();
	}

	protected final void doJavaScript(String url) {
		mIWebView.doJavaScript(url);
	}

	public String getInitUrl() {
		return mUrl;
	}

	public String getCurrentUrl() {
		return mIWebView.getCurrentUrl();
	}

	/**
	 * js传手机端
	 */
	protected final void setJsToJava(String str) {
		// Exposes this model object to page scripts under the name str on the IWebView's WebView.
		mIWebView.getWebView().addJavascriptInterface(this, str);
	}

	/**
	 * 打开文件选择
	 */
	public final void openFileChooser(Activity activity, String typeStr) {
		if (typeStr == null || typeStr.equals("")) {
			typeStr = "*/*";
		}
		customOpenFileChoose(activity, typeStr);
	}

	/**
	 * 自定义文件选择
	 */
	protected void customOpenFileChoose(Activity activity, String typeStr) {
		systemFileChoose(activity, typeStr);
	}

	// Images go to the app's own photo picker, other types to the system chooser.
	protected final void customFileChoose(Activity activity, String typeStr) {
		if (typeStr.startsWith("image")) {
			MediaNavigator.openPhotoAlbumSelect(activity, WEBVIEW_CYTANIX_CHOOSE_PHOTO, true);
		} else {
			systemFileChoose(activity, typeStr);
		}
	}

	/**
	 * 打开文件选择
	 */
	protected final void systemFileChoose(Activity activity, String typeStr) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType(typeStr);
		String title = activity.getResources().getString(R.string.choose_uploadfile);
		activity.startActivityForResult(Intent.createChooser(intent, title), WEBVIEW_SYSTEM_CHOOSE_FILE);
	}

	public void doActivityResult(int requestCode, int resultCode, Intent intent) {
	}

	public void updateTitleTvByUrl(String url) {
	}
}

package com.cytanix.app.widgets.webview;

import android.view.View;
import android.widget.ImageView;

/**
 * What a web model may ask of its container. CytanixWebActivity implements it and passes itself to
 * the model.
 */
public interface IWebView {
	
	void doJavaScript(String script);
	void doLoadError();
	void doStartLoad();
	void doLoadOver();
	void doFinish();
	void updateTitleView(int visiable,int rightVisible,int titleId,int rightId);
	void updateTitleTv(String title);
	void refreshWebView();
	View getMainView();
	String getCurrentUrl();
	ImageView getRightImageView();
	CytanixWebView getWebView();
	
}

/*
 * Mall page model whose back press is routed by URL: cart and order-list pages re-post the start
 * URL, order, payment and paid-notify pages re-post the order list, and other pages go back in
 * history. Each re-post sends bytes read from a fixed file path as the body. loadInitView loads
 * nothing, and every finished page runs the page's play() script.
 */
package com.cytanix.app.mall.model;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import cn.cytanix.nemo.util.FileUtil;

import com.cytanix.app.mall.MallUrls;
import com.cytanix.app.widgets.webview.CytanixWebView;
import com.cytanix.app.widgets.webview.IWebView;
import com.cytanix.app.widgets.webview.model.BaseFullWebModel;

public class MallModel extends BaseFullWebModel {

	public MallModel(Context context, Intent intent, IWebView iWebView) {
		super(context, intent, iWebView);
	}

	@Override
	public void loadInitView(CytanixWebView webView) {
	}
	
	@Override
	protected void initTitleView() {
		mIWebView.updateTitleView(View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE);
		mIWebView.updateTitleTv("鱼阁2.0测试入口");
	}

	@Override
	public boolean doClickBack(CytanixWebView webView) {
		// Read on every back press, before it is known whether a re-post is needed.
		byte[] data = FileUtil.readBytes("/mnt/sdcard/cytanix/Log/postdata.dat");
		
		if (webView != null && webView.canGoBack()) {
			String url = webView.getUrl();
			
			// Returns true, with no navigation by this method, when there is no web view, no
			// history, a null URL, or a URL containing the start URL.
			if (url == null || url.contains(mUrl)) {
				return true;
			}

			//购物车和订单列表 返回时重新加载首页
			if (url.contains(MallUrls.getShoppingCartUrl()) || url.contains(MallUrls.getOrderListUrl())) {
				webView.postUrl(mUrl, data);
				return false;
			}
			
			if (MallUrls.containsAny(url, MallUrls.getOrderUrls())) {
				// "type=1" is tested first, so an order URL ".../viewOrderDetail?type=2" re-posts
				// the order list with "?type=2", and one with neither filter gets the bare list.
				if (url.contains("type=1")) {
					webView.postUrl(MallUrls.getOrderListUrl() + "?type=1", data);
					return false;
				} else if (url.contains("type=2")) {
					webView.postUrl(MallUrls.getOrderListUrl() + "?type=2", data);
					return false;
				}

				webView.postUrl(MallUrls.getOrderListUrl(), data);
				return false;
			}
			
			if (MallUrls.containsAny(url, MallUrls.getPaymentUrls()) ||
					MallUrls.containsAny(url, MallUrls.getPaidNotifyUrls())) {
				webView.postUrl(MallUrls.getOrderListUrl(), data);
				return false;
			}
			
			// This gateway step re-posts the order list only when the original URL differs.
			// Otherwise it falls through to a normal goBack.
			if (url.contains("www.99bill.com/mobilegateway/recvMerchantInfoAction")) {
				String originalUrl = webView.getOriginalUrl();
				if (originalUrl == null || !originalUrl.contains("www.99bill.com/mobilegateway/recvMerchantInfoAction")) {
					webView.postUrl(MallUrls.getOrderListUrl(), data);
					return false;
				}
			}
			
			webView.goBack();
			return false;
		}
		return true;
	}
	
	
	@Override
	public void doPageFinished(WebView view, String url) {
		super.doPageFinished(view, url);
		// Runs after every finished page, including pages where play() may not exist.
		view.loadUrl("javascript:play()");
	}

}

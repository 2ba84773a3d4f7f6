/*
 * Gift page model. The constructor reads the page mode and code from the bundle that
 * MallUrls.openGift fills, and postData sends the mode plus the code under a key that depends on
 * the mode. Page caching and built-in zoom are turned off in customWebSet.
 */
package com.cytanix.app.mall.model;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.webview.CytanixWebView;
import com.cytanix.app.widgets.webview.IWebView;

public class GiftModel extends BaseMallModel {

    public static final String GIFT_KEY_MODEL = "model";
    public static final String GIFT_KEY_CODE = "code";

    public static final String GIFT_MODEL_GIFTDETAIL = "giftDetail";
    public static final String GIFT_MODEL_LOGISTICS = "logistics";
    public static final String GIFT_MODEL_GIFT = "gift";
    
    private String mModel;
    private long mCode;

    public GiftModel(Context context, Intent intent, IWebView iWebView) {
        super(context, intent, iWebView);
        // If this extra is absent, the bundle is null and the next line throws. A missing code
        // reads as 0.
        Bundle bundle = intent.getBundleExtra("inent_web_view_bundel_key");
        mModel = bundle.getString(GIFT_KEY_MODEL);
        mCode = bundle.getLong(GIFT_KEY_CODE, 0);
    }
    
    private void showInput() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
    
    @Override
    public void customWebSet(WebSettings webSettings) {
    	webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    	webSettings.setAppCacheEnabled(false);
    	webSettings.setBuiltInZoomControls(false);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    }

    @Override
    protected CytanixMap postData(CytanixWebView webView) {
        CytanixMap m = new CytanixMap();
        m.put(281, mModel);
        // "giftDetail" sends the code under 4352 and "logistics" under 693, while "gift" or any
        // other mode sends only the mode. A null mode throws here.
        if (mModel.equals(GIFT_MODEL_GIFTDETAIL)) {
            m.put(4352, mCode);

        } else if (mModel.equals(GIFT_MODEL_LOGISTICS)) {
            m.put(693, mCode);
        }
        return m;
    }

    @Override
    protected void initTitleView() {
        mIWebView.updateTitleView(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE);
        mIWebView.updateTitleTv("鱼崽");
    }
}

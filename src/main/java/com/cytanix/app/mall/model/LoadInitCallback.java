/*
 * Handles the reply to the first page-load request. On success it hex-encodes the returned data as
 * a token form field and posts it to the model's URL in the web view. A non-zero error code, a
 * null reply or any exception reports a load failure to the model instead.
 */
package com.cytanix.app.mall.model;

import cn.cytanix.nemo.util.ArrayUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.webview.CytanixWebView;

class LoadInitCallback extends EngineCallback {
	final BaseMallModel model;
	final CytanixWebView view;
	
	LoadInitCallback(BaseMallModel model, CytanixWebView view) {
		this.model = model;
		this.view = view;
	}
	
	@Override
	public void callbackProcess(int errorCode, CytanixMap retData) {
		try {
    		if (errorCode == 0 && retData != null) {
    			// The loading toast is shown before posting, so it appears even when the branch
    			// below then reports a failure.
    			ToastUtil.toast("正在加载...");
    			String byte2Hex = ArrayUtil.bytesToHexString(retData.toByteArray());
    			String postData = "token="+byte2Hex;
    			DebugUtil.print("BaseMallModel", "loadInitView, url:" + model.getURL());
    			// The token is posted only when loadStaticURL returns false; a true result goes to
    			// doLoadFailure, the same as an error code.
    			if (!model.loadStaticURL(view)) {
    				view.postUrl(model.getURL(), postData.getBytes("UTF-8"));
    			} else {
    				model.doLoadFailure();
    			}
    		} else {
    			ToastUtil.toast("数据错误:" + errorCode);
    			model.doLoadFailure();
    		}
    	} catch (Exception e) {
			model.doLoadFailure();
    		DebugUtil.printe("BaseMallModel", "loadInitView, callbackProcess, Exception:"+e);
    	}
	}
	
}

// Stand-in for the WeChat share SDK (no WeChat here): WeChat is not installed, so no request is sent.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

public class WXAPIFactory {

	/**
	 * Every request is logged and refused with false, unlike the SDK, which hands it to the WeChat
	 * app.
	 */
	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean sendReq(SendMessageToWX.Req req) {
				Log.w("WXAPIFactory", "WeChat is not installed; not sent: " + req.transaction);
				return false;
			}
		};
	}
}

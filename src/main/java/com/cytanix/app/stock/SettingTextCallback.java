/*
 * Shows the settings text from a reply with status 0 or 65637. A null map or empty text shows a
 * fallback instead, and other statuses leave the view as it is.
 */
package com.cytanix.app.stock;

import android.text.TextUtils;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class SettingTextCallback extends EngineCallback {
	final EntityDetailActivity activity;

	SettingTextCallback(EntityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int statusWord, CytanixMap infoMap) {
		if (statusWord == 0 || statusWord == 65637) {
			if (infoMap != null) {
				String setMsg = infoMap.getString(259);

                if (!TextUtils.isEmpty(setMsg)) {
                    activity.featureDetailTv.setText(setMsg);
                    return;
                }
			}
			activity.featureDetailTv.setText("暂无设置");
		}
	}
}

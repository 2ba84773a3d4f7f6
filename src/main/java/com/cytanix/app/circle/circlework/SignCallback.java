/*
 * Shows the organization's sign text read under key 259, or a placeholder when that text is empty
 * or absent. Codes other than 0 and 65637 change nothing.
 */
package com.cytanix.app.circle.circlework;

import android.text.TextUtils;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class SignCallback extends EngineCallback {
	final CircleWorkEntityDetailActivity activity;

	SignCallback(CircleWorkEntityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap param) {
		if (code == 0 || code == 65637) {
			if (param != null) {
				String sign = param.getString(259);
				if (!TextUtils.isEmpty(sign)) {
					((TextView) activity.findViewById(R.id.sign_tv)).setText(sign);
					return;
				}
			}
			((TextView) activity.findViewById(R.id.sign_tv)).setText("暂无设置");
		}
	}
}

/*
 * First of two chained lookups. On result code 0 or 65637 with a non-null map, it shows the key-3
 * name after the issuer's entity label. Then, if key 144 holds a non-zero code, it puts that code
 * into the shared params under key 48 and submits a local info request, which CardInfoTextCallback
 * answers.
 */
package com.cytanix.app.setup.personal;

import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

class CardInfoCallback extends EngineCallback {
	
	final SetupCardActivity activity;
	final TextView nameView;
	final TextView valueView;
	final CytanixMap params;
	
	CardInfoCallback(SetupCardActivity activity, TextView nameView, CytanixMap params, TextView valueView) {
		this.activity = activity;
		this.nameView = nameView;
		this.params = params;
		this.valueView = valueView;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		if ((resultCode == 0 || resultCode == 65637) && null != data) {
			if (!DataUtil.isEmpty(data.getString(3))) {
				this.nameView.setText(this.activity.mApplication.getEntityIssuer().entityLabel + "：" + data.getString(3));
			}
			
			long labelCode = data.getLong(144);
			// A zero code skips the follow-up request, so valueView keeps its current text.
			if (labelCode != 0) {
				this.params.put(48, labelCode);
				this.activity.submit(1, InsInfo.INFO_LOCAL, this.params, new CardInfoTextCallback(this));
			}
		}
	}

}

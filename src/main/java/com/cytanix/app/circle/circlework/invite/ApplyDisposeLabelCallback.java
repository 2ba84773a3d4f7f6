/*
 * Writes a fixed prefix plus the string under key 3 into the TextView given by the dispose
 * activity, for codes 0 or 65637 with non-null data.
 */
package com.cytanix.app.circle.circlework.invite;

import android.widget.TextView;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ApplyDisposeLabelCallback extends EngineCallback {
	
	final CircleWorkApplyDisposeActivity activity;
	final TextView label;

	ApplyDisposeLabelCallback(CircleWorkApplyDisposeActivity activity, TextView label) {
		this.activity = activity;
		this.label = label;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		if ((resultCode == 0 || resultCode == 65637) && data != null) {
			String name = data.getString(3);
			// A null name shows as the text "null", because string concatenation turns it into
			// that text.
			label.setText("百鱼：" + name);
		}
	}
}

/*
 * Fills a label with a looked-up region name, framed by a fixed header and time text.
 */
package com.cytanix.app.gift;

import android.widget.TextView;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Writes the region name between the header and the time text.
 */
class LabelTextCallback extends EngineCallback {

	final GiftBaseActivity activity;
	final String header;
	final TextView label;
	final String timeStr;

	LabelTextCallback(GiftBaseActivity activity, String header, TextView label, String timeStr) {
		this.activity = activity;
		this.header = header;
		this.label = label;
		this.timeStr = timeStr;
	}

	@Override
	public void callbackProcess(int code, CytanixMap result) {
		// Only code 0 counts here; on any failure the label keeps its previous text.
		if (code == 0 && result != null && result.getCytanixMap(651) != null) {
			// For example, header "A ", region "B" and time " C" give "A B C".
			label.setText(header + result.getCytanixMap(651).getString(256) + timeStr);
		}
	}

}

/*
 * Callback registered through GiftDialog.setResultListener; it receives updated data, or null,
 * after a dialog action finishes or is sent.
 */
package com.cytanix.app.gift.util;

import cn.cytanix.nemo.util.transmit.CytanixMap;

public interface GiftResultListener {
	
	public void onResult(CytanixMap data);
	
}

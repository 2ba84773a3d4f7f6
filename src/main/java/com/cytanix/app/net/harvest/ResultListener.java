/*
 * Receives the raw status and data of a finished engine request.
 */
package com.cytanix.app.net.harvest;

import cn.cytanix.nemo.util.transmit.CytanixMap;

public interface ResultListener {

	void onResult(int statusCode, CytanixMap dataMap);
	
}

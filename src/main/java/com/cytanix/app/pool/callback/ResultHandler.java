/*
 * Receives the result map of a dialog or selection step.
 */
package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.util.transmit.CytanixMap;

public interface ResultHandler {
	public void handle(CytanixMap responses);
}

/*
 * Callback that receives a list of result maps through onResult.
 */
package com.cytanix.app.friend.common;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

public interface ResultCallback {
	
	public void onResult(ArrayList<CytanixMap> arrayList);
}

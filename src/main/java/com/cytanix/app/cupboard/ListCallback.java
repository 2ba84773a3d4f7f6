/*
 * Single-method callback that receives a loaded list of record maps.
 */
package com.cytanix.app.cupboard;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

public interface ListCallback {
	
	void onLoaded(ArrayList<CytanixMap> data);
	
}

/*
 * Receives the rebuilt fish list, or null when the input was empty or a name was refreshed.
 */
package com.cytanix.app.cupboard;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

public interface FishInfoListener {

	void onResult(ArrayList<CytanixMap> items);
	
}

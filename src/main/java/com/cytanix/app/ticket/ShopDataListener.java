/*
 * Receives shop lists: onDataLoaded after a merge or refresh, onDataChanged after filtering.
 */
package com.cytanix.app.ticket;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

public interface ShopDataListener {
	
	void onDataLoaded(ArrayList<CytanixMap> shops);
	
	void onDataChanged(ArrayList<CytanixMap> shops);
}

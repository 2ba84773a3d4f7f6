/*
 * Handles the engine result for the encyclopedia. On action 0 it takes the list under key 651 and
 * writes values[i] into key 669 of the i-th item while values lasts. It then hands the list to the
 * adapter.
 */
package com.cytanix.app.friend.picture.fragment;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class EncyclopediaDataCallback extends EngineCallback {

	final EncyclopediaFragment fragment;
	final int[] values;
	
	EncyclopediaDataCallback(EncyclopediaFragment fragment, int[] values) {
		this.fragment = fragment;
		this.values = values;
	}
	
	@Override
	public void callbackProcess(int action, CytanixMap dataMap) {
		if(action == 0 && dataMap != null) {
			ArrayList<CytanixMap> items = dataMap.getList_CytanixMap(651);
			if(items != null && items.size() > 0) {
				for(int i=0, len=items.size(); i<len; i++) {
					// Items past the end of values keep whatever key 669 already held.
					if(i < this.values.length) {
						CytanixMap item = items.get(i);
						item.put(669, this.values[i]);
					}
				}
				// setItems copies this list and then empties it.
				this.fragment.adapter.setItems(items);
			}
		}
	}

}

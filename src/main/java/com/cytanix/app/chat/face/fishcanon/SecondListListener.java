/*
 * Pushes the secondary list into kitchenAdapter unchanged, with no trailing blank entry; a null
 * adapter is skipped.
 */
package com.cytanix.app.chat.face.fishcanon;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class SecondListListener implements ListResultListener {
	
	final FishDictionaryPanel host;
	
	SecondListListener(FishDictionaryPanel panel) {
		host = panel;
	}

	@Override
	public void onListLoaded(ArrayList<CytanixMap> list) {
		if (host.kitchenAdapter != null) {
			host.kitchenAdapter.setItems(list, true);
		}
	}
}

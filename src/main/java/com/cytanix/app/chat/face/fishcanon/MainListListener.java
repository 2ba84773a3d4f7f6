/*
 * Pushes the primary list into generalAdapter with the trailing blank entry added; nothing happens
 * before that adapter exists.
 */
package com.cytanix.app.chat.face.fishcanon;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class MainListListener implements ListResultListener {
	
	final FishDictionaryPanel host;
	
	MainListListener(FishDictionaryPanel panel) {
		host = panel;
	}

	@Override
	public void onListLoaded(ArrayList<CytanixMap> list) {
		if (host.generalAdapter != null) {
			host.generalAdapter.setItems(list, false);
		}
	}
}

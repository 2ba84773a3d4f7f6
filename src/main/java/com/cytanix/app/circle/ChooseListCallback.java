/*
 * Receives the fish list loaded by the dialog's FishDictionaryLoader and passes it to the dialog's
 * grid adapter, which backs the choose-fish view.
 */
package com.cytanix.app.circle;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.face.fishcanon.ListResultListener;

import java.util.ArrayList;

class ChooseListCallback implements ListResultListener {

	final PresentFishDialog dialog;
	
	ChooseListCallback(PresentFishDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onListLoaded(ArrayList<CytanixMap> list) {
		dialog.chooseAdapter.setItems(list);
	}
}

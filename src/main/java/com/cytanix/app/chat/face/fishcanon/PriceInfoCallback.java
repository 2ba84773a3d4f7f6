/*
 * After a successful lookup, fills the panel's minimum and maximum weight from the first entry
 * under 651. It shows the minimum as the input hint when the dialog exists, its text is still
 * empty and the minimum is positive.
 */
package com.cytanix.app.chat.face.fishcanon;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class PriceInfoCallback extends EngineCallback {

	final FishDictionaryPanel host;

	PriceInfoCallback(FishDictionaryPanel panel) {
		host = panel;
	}

	@Override
	public void callbackProcess(int funcode, CytanixMap result) {
		if (funcode != 0 || result == null) {
			return;
		}

		ArrayList<CytanixMap> speciesArr = result.getList_CytanixMap(651);
		CytanixMap species = speciesArr.get(0);
		if (species == null) {
			return;
		}

		host.shareLimit = (int) species.getLong(698);
		host.refreshFlag = (int) species.getLong(659);
		// The empty-text check keeps the hint from replacing anything the user has already typed.
		if (host.inputDialog != null && DataUtil.isEmpty(host.inputDialog.getInputText()) && host.shareLimit > 0) {
			host.inputDialog.setInputHint(host.shareLimit + "");
		}
	}
}

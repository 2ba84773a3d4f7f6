/*
 * Builds the gift's specification line from an engine result and shows it in the fragment's ware
 * info text.
 */
package com.cytanix.app.gift;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class GiftDetailSpecCallback extends EngineCallback {
	
	final GiftDetailFragment fragment;

	GiftDetailSpecCallback(GiftDetailFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void callbackProcess(int code, CytanixMap result) {
		if((code == 0 || code == 65637) && result != null){
			// Starts empty, so a result with no usable entries clears the old text. For example,
			// entries (type 1, "红") and (type 2, "L") give "颜色：红  尺寸：L  ", with each pair ending
			// in two spaces. Other types and null values are skipped.
			String str = "";
			ArrayList<CytanixMap> list = result.getList_CytanixMap(651);
			for (int i = 0; i < list.size(); i++) {
				switch ((int) list.get(i).getLong(692)) {
				case 1:
					if (list.get(i).getString(658) != null) 
						str = str + "颜色：" + list.get(i).getString(658) + "  ";
					break;
				case 2:
					if (list.get(i).getString(658) != null) 
						str = str + "尺寸：" + list.get(i).getString(658) + "  ";
					break;
				default:
					break;
				}
			}
			fragment.wareInfoText.setText(str);
		}
	}

}

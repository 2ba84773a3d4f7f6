/*
 * Sends a share request for one fish code in the panel's group (fields 2048 and 662) and closes
 * the dialog at once, without waiting; the outcome arrives later in ShareResultCallback as a
 * toast.
 */
package com.cytanix.app.chat.face.fishcanon;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsCupboard;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class ShareClickListener implements View.OnClickListener {
	
	final FishDictionaryPanel host;
	final long fishCode;
	final ConfigurableDialog dialog;
	
	ShareClickListener(FishDictionaryPanel panel, long code, ConfigurableDialog dlg) {
		host = panel;
		fishCode = code;
		dialog = dlg;
	}

	@Override
	public void onClick(View v) {
		CytanixMap data = new CytanixMap();
		data.put(2048, host.groupCode);
		data.put(662, fishCode);
		CytanixApp.getEngineLoader().submit(3, InsCupboard.CUPBOARD_PLAYER_FOOD_FACE,
				data, new ShareResultCallback(this));
		dialog.dismiss();
	}
}

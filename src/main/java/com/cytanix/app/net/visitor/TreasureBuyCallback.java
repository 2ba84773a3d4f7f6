/*
 * Handles the load query sent by TreasureBuyClickListener. It builds a remaining-amount message
 * from the PlayerStatusRequest struct and sets it as the hint of a new ConfigurableDialog whose OK
 * button dismisses it. The dialog's context is reached through the listener, then the adapter,
 * then the fragment.
 */
package com.cytanix.app.net.visitor;

import cn.cytanix.nemo.logic.request.PlayerStatusRequest;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class TreasureBuyCallback extends EngineCallback {
	
	final TreasureBuyClickListener owner;
	
	TreasureBuyCallback(TreasureBuyClickListener o) {
		owner = o;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap param) {
		if (errorCode == 0) {
			if (param != null) {
				StringBuilder sb = new StringBuilder();
				
				param.addStructMap(808, PlayerStatusRequest.class);
				CytanixMap temp = param.getCytanixMap(808);
				if (temp != null) {
					int quantity = (int) temp.getLong(674);
					int myQuantity = (int) temp.getLong(710);
					// The remaining count is quantity over myQuantity rounded up, e.g. 250 and 100
					// give 3, while 200 and 100 give 2. A myQuantity of zero gives 0 instead of
					// dividing.
					if (quantity > 0) {
						int amount = 0;
						if (myQuantity == 0) {
							amount = 0;
						} else if (quantity % myQuantity == 0) {
							amount = quantity / myQuantity;
						} else {
							amount = quantity / myQuantity + 1;
						}
						sb.append("剩余：" + amount + "条/" + quantity + "g");
					} else {
						sb.append("已捞完");
					}
				} else {
					sb.append("已捞完");
				}
				
				final ConfigurableDialog dialog = new ConfigurableDialog(owner.owner.fragment.context, 0);
				dialog.setHint(sb.toString());
				dialog.setOkClickListener(new DialogDismissListener(this, dialog));
			}
		}
	}
	
}

/*
 * Refreshes the activity's stock count text from the entity detail reply. It reaches the activity
 * through its SignInConfirmListener and that listener's SignInCallback. The map under key 651
 * supplies the count under key 805, which is shown with the 股 suffix. A failed status or missing
 * data leaves the text unchanged.
 */
package com.cytanix.app.stock.view;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class SignInResultCallback extends EngineCallback {
	
	final SignInConfirmListener owner;

	SignInResultCallback(SignInConfirmListener owner) {
		this.owner = owner;
	}

	@Override
	public void callbackProcess(int statuCode, CytanixMap results) {
		if (statuCode == 0 && results != null) {
			CytanixMap entity = results.getCytanixMap(651);
			if (entity != null) {
				owner.owner.activity.stockCountText.setText(entity.getLong(805) + "股");
			}
		}
	}

}

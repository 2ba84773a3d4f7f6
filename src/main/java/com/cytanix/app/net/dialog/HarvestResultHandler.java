/*
 * Last step before the push is sent: stores the reported harvest status on the dialog's entity,
 * then calls submitPush.
 */
package com.cytanix.app.net.dialog;

import com.cytanix.app.net.harvest.StatusListener;

class HarvestResultHandler implements StatusListener {
	final LandCodeCallback callback;

	HarvestResultHandler(LandCodeCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onStatus(int statusType) {
		callback.dialog.pushEntity.harvestStatus = statusType;
		callback.dialog.submitPush();
	}
}

/*
 * Turns a status value into a harvest submission: onStatus forwards the fragment's harvest user
 * code, land code, type and weight, plus the status, to submitHarvestOp, and
 * ExchangeResultListener handles the reply.
 */
package com.cytanix.app.net.harvest;

class EntityExchanger implements StatusListener {
	
	final FishNetHarvestEntityPaperFragment fragment;
	
	EntityExchanger(FishNetHarvestEntityPaperFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStatus(int status) {
		fragment.submitHarvestOp(fragment.harvest.userCode, fragment.harvest.landCode, fragment.harvest.type, fragment.harvest.fishWeight, status, new ExchangeResultListener(this));
	}

}

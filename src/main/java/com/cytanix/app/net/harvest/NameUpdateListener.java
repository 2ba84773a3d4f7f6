/*
 * Forwards the string returned by a dialog to the entity paper fragment, which sends it together
 * with its entityCode as a paper request.
 */
package com.cytanix.app.net.harvest;

import com.cytanix.app.net.dialog.StringCallback;

class NameUpdateListener implements StringCallback {
	
	final FishNetHarvestEntityPaperFragment fragment;
	
	NameUpdateListener(FishNetHarvestEntityPaperFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStringResult(String result) {
		fragment.sendPaperRequest(fragment.entityCode, result);
	}

}

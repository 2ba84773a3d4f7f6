/*
 * Applies a successful person harvest. Response 0 sets stock to 1, greys out and disables the left
 * button, and hands the harvest to the listener; any other code changes nothing.
 */
package com.cytanix.app.net.harvest;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class PersonHarvestCallback implements ResultListener {
	
	final PersonHarvestAction harvestAction;
	
	PersonHarvestCallback(PersonHarvestAction harvestAction) {
		this.harvestAction = harvestAction;
	}
	
	@Override
	public void onResult(int responseCode, CytanixMap result) {
		if (responseCode == 0) {
			// Stock 1 is set before the listener is notified, so the listener sees the updated
			// harvest.
			harvestAction.personFragment.harvest.stock = 1;
			harvestAction.personFragment.leftButton.setBackgroundResource(R.drawable.btn_fishnet_gray);
			harvestAction.personFragment.leftButton.setEnabled(false);
			// With no listener set, the change stays only on the fragment's own harvest and
			// button.
			if (harvestAction.personFragment.listener != null) {
				harvestAction.personFragment.listener.setEntity(harvestAction.personFragment.harvest);
			}
		}
	}
	
}

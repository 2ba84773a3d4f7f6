/*
 * Applies the reply to a group harvest submit. On response 0 it sets the harvest's stock to 1,
 * greys out and disables the left button, and then hands the harvest to the fragment's listener if
 * one is set.
 */
package com.cytanix.app.net.harvest;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class GroupHarvestCallback implements ResultListener {
	
	final GroupHarvestAction harvestAction;
	
	GroupHarvestCallback(GroupHarvestAction harvestAction) {
		this.harvestAction = harvestAction;
	}
	
	@Override
	public void onResult(int responseCode, CytanixMap resultMap) {
		// Any nonzero code leaves the harvest and the left button unchanged, so the button stays
		// enabled.
		if (responseCode == 0) {
			// Stock 1 is set before the listener is notified, so the listener sees the updated
			// harvest.
			harvestAction.groupFragment.harvest.stock = 1;
			harvestAction.groupFragment.leftButton.setBackgroundResource(R.drawable.btn_fishnet_gray);
			harvestAction.groupFragment.leftButton.setEnabled(false);
			if (harvestAction.groupFragment.listener != null) {
				harvestAction.groupFragment.listener.setEntity(harvestAction.groupFragment.harvest);
			}
		}
	}
	
}

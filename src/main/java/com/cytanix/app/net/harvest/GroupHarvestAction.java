/*
 * Turns a chosen harvest status into a submit call on the group fragment, sending the fragment's
 * current harvest fields and a GroupHarvestCallback that updates the fragment when the reply
 * arrives.
 */
package com.cytanix.app.net.harvest;

class GroupHarvestAction implements StatusListener {
	
	final FishNetHarvestGroupFragment groupFragment;
	
	GroupHarvestAction(FishNetHarvestGroupFragment groupFragment) {
		this.groupFragment = groupFragment;
	}
	
	@Override
	public void onStatus(int harvestStatus) {
		// The harvest fields are read when the status arrives, not when this action is built.
		groupFragment.submitHarvestOp(groupFragment.harvest.userCode, groupFragment.harvest.landCode, groupFragment.harvest.type, groupFragment.harvest.fishWeight, harvestStatus, new GroupHarvestCallback(this));
	}
	
}

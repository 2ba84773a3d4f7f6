/*
 * Sends the chosen harvest status for the person fragment through submitHarvestOp. The user code,
 * land code, type and fish weight come from the fragment's harvest, and the reply is routed to a
 * PersonHarvestCallback.
 */
package com.cytanix.app.net.harvest;

class PersonHarvestAction implements StatusListener {
	
	final FishNetHarvestPersonFragment personFragment;
	
	PersonHarvestAction(FishNetHarvestPersonFragment personFragment) {
		this.personFragment = personFragment;
	}
	
	@Override
	public void onStatus(int harvestStatus) {
		personFragment.submitHarvestOp(personFragment.harvest.userCode, personFragment.harvest.landCode, personFragment.harvest.type, personFragment.harvest.fishWeight, harvestStatus, new PersonHarvestCallback(this));
	}
	
}

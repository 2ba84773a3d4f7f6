/*
 * Lets a harvest page hand an updated NetFishInfo back to the activity by storing it in
 * activity.harvest.
 */
package com.cytanix.app.net.harvest;

import com.cytanix.app.net.boat.NetFishInfo;

class EntityBinder implements EntityReceiver {
	
	final FishNetHarvestActivity activity;
	
	EntityBinder(FishNetHarvestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void setEntity(NetFishInfo entity) {
		activity.harvest = entity;
	}

}

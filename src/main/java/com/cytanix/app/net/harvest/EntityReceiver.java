/*
 * Callback that receives a NetFishInfo after a harvest page changes it.
 */
package com.cytanix.app.net.harvest;

import com.cytanix.app.net.boat.NetFishInfo;

public interface EntityReceiver {

	void setEntity(NetFishInfo entity);
	
}

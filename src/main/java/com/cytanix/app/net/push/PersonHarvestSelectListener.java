/*
 * Receives the harvest status for a chosen entity and stores its accessMode into the activity's
 * pushData. It then parses the held target id and count text and calls updateEntity with them.
 */
package com.cytanix.app.net.push;

import com.cytanix.app.net.harvest.StatusListener;

class PersonHarvestSelectListener implements StatusListener {

    final FishNetPushPersonActivity activity;
    final String targetId;
    final String countText;
	
	PersonHarvestSelectListener(FishNetPushPersonActivity activity, String targetId, String countText) {
		this.activity = activity;
		this.targetId = targetId;
		this.countText = countText;
	}

	@Override
	public void onStatus(int accessMode) {
		activity.pushData.accessMode = accessMode;
		
		// Both strings must hold plain numbers, and they are parsed only once the status arrives.
		final long entityCode = Long.valueOf(targetId);
		final int landCount = Integer.valueOf(countText);
		activity.updateEntity(entityCode, landCount);
	}

}

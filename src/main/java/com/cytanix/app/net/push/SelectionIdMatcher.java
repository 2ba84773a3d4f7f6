/*
 * Decides whether two NetPushInfo entries are the same for a unique list by comparing their id
 * fields with ==. Entries with equal ids count as duplicates whatever their other fields hold.
 */
package com.cytanix.app.net.push;

import com.cytanix.app.circle.circlehook.publish.UniqueListMatcher;
import com.cytanix.app.net.boat.NetPushInfo;

/**
 * Same rule as EntityIdMatcher: two entries match when their ids are equal.
 */
class SelectionIdMatcher implements UniqueListMatcher<NetPushInfo> {

    final FishNetPushEntityListActivity activity;
	
	SelectionIdMatcher(FishNetPushEntityListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean matches(NetPushInfo target, NetPushInfo one) {
		return target.id == one.id;
	}
	
}

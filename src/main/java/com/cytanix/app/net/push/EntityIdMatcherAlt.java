package com.cytanix.app.net.push;

import com.cytanix.app.circle.circlehook.publish.Matcher2;
import com.cytanix.app.net.boat.NetPushInfo;

/**
 * Same rule as EntityIdMatcher: two entries match when their ids are equal.
 */
class EntityIdMatcherAlt implements Matcher2<NetPushInfo> {

    final FishNetPushEntityListActivity activity;
	
	EntityIdMatcherAlt(FishNetPushEntityListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean matches(NetPushInfo target, NetPushInfo one) {
		return target.id == one.id;
	}
	
}

/*
 * Tells the unique-list matcher that two NetPushInfo entries are the same role when their id
 * values are equal, ignoring every other field.
 */
package com.cytanix.app.dragonboat;

import com.cytanix.app.circle.circlehook.publish.UniqueListMatcher;
import com.cytanix.app.net.boat.NetPushInfo;

class RoleEqualityChecker implements UniqueListMatcher<NetPushInfo> {

	final ElementRoleListActivity activity;
	
	RoleEqualityChecker(ElementRoleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean matches(NetPushInfo e1, NetPushInfo e2) {
		return e1.id == e2.id;
	}

}

/*
 * Orders groups with role 3 first, then role 2, then all others. Groups with the same role, or
 * both with other roles, are ordered by key 713 descending, so two role-1 groups holding 5 and 9
 * put the 9 first. Roles other than 2 and 3 are not kept apart from each other.
 */
package com.cytanix.app.group;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.Comparator;

/**鱼群分组排序规则*/
class GroupComparator implements Comparator<CytanixMap> {
	
	final GroupManager manager;
	
	GroupComparator(GroupManager manager) {
		this.manager = manager;
	}

	private long roleA;
	private long roleB;
	public int compareGroups(CytanixMap a, CytanixMap b) {
		this.roleA = a.getLong(714);
		this.roleB = b.getLong(714);
		if (this.roleA == this.roleB) {
			return Long.compare(b.getLong(713), a.getLong(713));
		} else if (this.roleA == 3L) {
			return -1;
		} else if (this.roleB == 3L) {
			return 1;
		} else if (this.roleA == 2L) {
			return - 1;
		} else if (this.roleB == 2L) {
			return 1;
		} else {
			return Long.compare(b.getLong(713), a.getLong(713));
		}
	}

	@Override
	public int compare(CytanixMap a, CytanixMap b) {
		return this.compareGroups(a, b);
	}
	
}

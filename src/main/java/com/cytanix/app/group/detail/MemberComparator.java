/*
 * Comparator that GroupMemberAdapter uses to sort members before trimming them to the preview
 * size. It reads the current account code through the adapter's activity.
 */
package com.cytanix.app.group.detail;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.Comparator;

class MemberComparator implements Comparator {

	final GroupMemberAdapter adapter;

	MemberComparator(GroupMemberAdapter adapter) {
		this.adapter = adapter;
	}

	// own account first, then the group master, then deputy managers
	public int compareMembers(CytanixMap member1, CytanixMap member2) {
		if (member1.getLong(48) != adapter.activity.mApplication
				.getAccountCode()) {
			if (member2.getLong(48) == adapter.activity.mApplication
					.getAccountCode()) {
				return 1;
			}
			long role1 = member1.getLong(662);
			if (role1 == 3) {
				return -1;
			}
			long role2 = member2.getLong(662);
			if (role2 == 3) {
				return 1;
			}
			if (role1 == 2) {
				return -1;
			}
			if (role2 == 2) {
				return 1;
			}
			// Two ordinary members, or two with the same role, compare equal, and Collections.sort
			// is stable, so they keep their input order.
			return 0;
		}
		// Reached only when member1 is the current account, which then sorts ahead of member2.
		return -1;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareMembers((CytanixMap) lhs, (CytanixMap) rhs);
	}

}

/*
 * Orders members for the role sort: role 3 first, then role 2, then everyone else by the long
 * under key 713, ascending.
 */
package com.cytanix.app.group.member;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.Comparator;

class MemberRoleComparator implements Comparator<Object> {
	private long firstRole, secondRole;
	
	final MemberListManager controller;
	
	MemberRoleComparator(MemberListManager controller) {
		this.controller = controller;
	}
	
	/**
	 * For example, roles 1 and 2 return 1, placing the role-2 member first; two role-1 members
	 * with key 713 values 5 and 9 return -1.
	 */
	public int compareMembers(CytanixMap o1, CytanixMap o2) {
		firstRole = o1.getLong(662);
		if (firstRole == 3L) {// 群主
			return -1;
		}
		secondRole = o2.getLong(662);
		if (secondRole == 3L) {// 群主
			return 1;
		}
		if (firstRole == 2 && secondRole != 2) {
			return -1;
		} else if (secondRole == 2 && firstRole != 2) {
			return 1;
		} else {
			return Long.compare(o1.getLong(713), o2.getLong(713));
		}
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareMembers((CytanixMap) o1, (CytanixMap) o2);
	}
	
}

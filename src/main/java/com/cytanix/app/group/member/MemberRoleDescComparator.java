/*
 * Orders members by the role under key 662, highest first.
 */
package com.cytanix.app.group.member;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.Comparator;

/**
 * 角色权限降序排序
 *
 */
class MemberRoleDescComparator implements Comparator<Object> {
	
	final MemberListManager controller;
	
	MemberRoleDescComparator(MemberListManager controller) {
		this.controller = controller;
	}
	
	/**
	 * For example, o1 with role 1 and o2 with role 3 gives 3 - 1 = 2, placing o2 first.
	 */
	public int compareMembers(CytanixMap o1, CytanixMap o2) {
		return (int) (o2.getLong(662) - o1.getLong(662));
	}
	
	@Override
	public int compare(Object o1, Object o2) {
		return compareMembers((CytanixMap) o1, (CytanixMap) o2);
	}
	
}

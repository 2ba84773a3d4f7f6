/*
 * Orders members by the long under key 1687, largest first.
 */
package com.cytanix.app.group.member;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.Comparator;

/**
 * 根据时间降序排序
 *
 */
class MemberTimeDescComparator implements Comparator<Object> {
	
	final MemberListManager controller;
	
	MemberTimeDescComparator(MemberListManager controller) {
		this.controller = controller;
	}
	
	/**
	 * For example, values 100 for o1 and 250 for o2 give 250 - 100 = 150, placing o2 first.
	 */
	public int compareMembers(CytanixMap o1, CytanixMap o2) {
		return (int) (o2.getLong(1687) - o1.getLong(1687));
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareMembers((CytanixMap) o1, (CytanixMap) o2);
	}
	
}

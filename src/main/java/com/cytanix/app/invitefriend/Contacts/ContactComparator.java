/*
 * Orders contact maps by comparing the strings ContactFormatter.format makes from each map's key
 * 647 value. compare casts both arguments to CytanixMap and passes them to compareContacts.
 */
package com.cytanix.app.invitefriend.Contacts;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.Comparator;

//按首字母比较两个AnyfishMap的顺序
final class ContactComparator implements Comparator {
	
	@Override
	public int compare(Object o1, Object o2) {
		CytanixMap entity0 = (CytanixMap) o1;
		CytanixMap entity1 = (CytanixMap) o2;
		return compareContacts(entity0, entity1);
	}
	
	public int compareContacts(CytanixMap entity0, CytanixMap entity1) {
		return ContactFormatter.format(entity0.getLong(647)).compareTo(ContactFormatter.format(entity1.getLong(647)));
	}
}

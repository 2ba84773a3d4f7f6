/*
 * Orders table rows ascending by the long under key 48. Both arguments are cast to CytanixMap, so
 * any other element type throws ClassCastException.
 */
package com.cytanix.app.ticket.table;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.Comparator;

class MapComparator implements Comparator {
	
	final TableAdapter adapter;
	
	MapComparator(TableAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	
	public int compareById(CytanixMap lhs, CytanixMap rhs) {
		return (int) (lhs.getLong(48) - rhs.getLong(48));
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareById((CytanixMap) lhs, (CytanixMap) rhs);
	}
	
	
}

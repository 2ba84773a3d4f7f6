package com.cytanix.app.cupboard;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.Comparator;

/**
 * Entries with a zero value at 698 go last; the rest are ordered newest first.
 */
class TimeComparator implements Comparator {
	
	final FishRecordManager host;
	
	TimeComparator(FishRecordManager adapter) {
		host = adapter;
	}
	
	/**
	 * Two zero entries compare as equal. The int cast of the difference at 761 can overflow for gaps
	 * beyond the int range.
	 */
	public int compareByTime(CytanixMap lhs, CytanixMap rhs) {
		if(lhs.getLong(698) == 0) {
			return rhs.getLong(698) == 0 ? 0 : 1;
		}
		if(rhs.getLong(698) == 0) {
			return -1;
		}
		return (int) (rhs.getLong(761) - lhs.getLong(761));
	}
	
	@Override
	public int compare(Object lhs, Object rhs) {
		return compareByTime((CytanixMap) lhs, (CytanixMap) rhs);
	}
	
}

package com.cytanix.app.net.dialog;

import com.cytanix.app.net.boat.NetOrderInfo;

import java.util.Comparator;

/**
 * 网记录比较器1<br/>
 * 排序方式：<br/>
 * 0.网价为0的排最前<br/>
 * 1.网级由低到高<br/>
 * 2.网价由高到低<br/>
 * 3.容量由多到少排序
 */
public class NetRecordFallbackComparator implements Comparator {

	@Override
	public int compare(Object obj1, Object obj2) {
		return compareRecords((NetOrderInfo) obj1, (NetOrderInfo) obj2);
	}

	/**
	 * Same as NetRecordComparator except that level is ordered from low to high; a price of 0
	 * is placed first.
	 */
	public int compareRecords(NetOrderInfo info01, NetOrderInfo info02) {
		int result = -1;
		if (info01.price == 0) {
			result = info02.price == 0 ? 0 : -1;
		} else if (info02.price == 0) {
			result = 1;
		} else if (info01.level > info02.level) {
			// The level order here is reversed relative to NetRecordComparator.
			result = 1;
		} else if (info01.level < info02.level) {
			result = -1;
		} else if (info01.price > info02.price) {
			result = -1;
		} else if (info01.price < info02.price) {
			result = 1;
		} else if (info01.quantity > info02.quantity) {
			result = -1;
		} else if (info01.quantity < info02.quantity) {
			result = 1;
		} else {
			result = 0;
		}
		return result;
	}
}

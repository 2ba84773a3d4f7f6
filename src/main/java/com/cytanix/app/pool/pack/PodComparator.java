/*
 * Orders pod maps for the pod tab by four keys in turn, and each key decides only when the earlier
 * keys tie.
 */
package com.cytanix.app.pool.pack;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.Comparator;

/**鱼桶排序参数：
 * 1，施法状态降序
 * 2，删除状态在前
 * 3，修复状态在前
 * 4，等级降序
 */
class PodComparator implements Comparator {

	final MyPodCallback owner;
	
	PodComparator(MyPodCallback owner){
		this.owner = owner;
	}
	
	public int compareItems(CytanixMap item1, CytanixMap item2) {
		// Example: A with 682 = 2 comes before B and C, which both have 682 = 1; B with 769 = 1
		// then comes before C with 769 = 0.
		if (item1.getLong(682) > item2.getLong(682)) return -1;
		if (item1.getLong(682) < item2.getLong(682)) return 1;
		
		
		// Values at key 769 other than 0 and 1 never decide here and fall through to the next key;
		// the same holds for key 772.
		if(item1.getLong(769) == 1 && item2.getLong(769) == 0) return -1;
		if(item2.getLong(769) == 1 && item1.getLong(769) == 0) return 1;
		
		if(item1.getLong(772) == 1 && item2.getLong(772) == 0) return -1;
		if(item2.getLong(772) == 1 && item1.getLong(772) == 0) return 1;
		
		
		if (item1.getLong(692) > item2.getLong(692)) return -1;
		if (item1.getLong(692) < item2.getLong(692)) return 1;
		
		return 0;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		// The Comparator is raw, so every element compared must be a CytanixMap or the cast throws
		// ClassCastException.
		return compareItems((CytanixMap)lhs, (CytanixMap)rhs);
	}

}

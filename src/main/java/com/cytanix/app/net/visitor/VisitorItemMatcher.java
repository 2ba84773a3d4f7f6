/*
 * Treats two records as the same item when timestamp, ownerCode, seedCode and time all match;
 * other fields are not compared.
 */
package com.cytanix.app.net.visitor;

import com.cytanix.app.net.boat.NetHarvestInfo;
import com.cytanix.app.net.cache.ItemMatcher;

public class VisitorItemMatcher implements ItemMatcher<NetHarvestInfo> {
	
	@Override
	public boolean isSameItem(NetHarvestInfo i1, NetHarvestInfo i2) {
		return i1.timestamp == i2.timestamp && i1.ownerCode == i2.ownerCode && i1.seedCode == i2.seedCode && i1.time == i2.time;
	}
	
}

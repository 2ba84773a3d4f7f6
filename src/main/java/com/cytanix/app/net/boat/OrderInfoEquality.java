/*
 * Treats two orders as the same item when their orderId values match, ignoring every other field.
 */
package com.cytanix.app.net.boat;

import com.cytanix.app.net.cache.ItemMatcher;

public class OrderInfoEquality implements ItemMatcher<NetOrderInfo> {

	@Override
	public boolean isSameItem(NetOrderInfo entity1, NetOrderInfo entity2) {
		return entity1.orderId == entity2.orderId;
	}
}

/*
 * Accepts an order only when its level equals 1, so every other level is left out of the query
 * results.
 */
package com.cytanix.app.net;

import com.cytanix.app.net.boat.NetOrderInfo;
import com.cytanix.app.net.cache.ItemFilter;

/** 查询过滤器  */
class FishNetFilter implements ItemFilter<NetOrderInfo> {
	final FishNetActivity activity;
	
	FishNetFilter(FishNetActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean accept(NetOrderInfo item) {
		return item.level == 1;
	}

}

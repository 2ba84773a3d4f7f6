/*
 * Keeps NetOrderInfo entries keyed by orderId in a LongSparseArray; put replaces an entry with the
 * same orderId, and getEntries returns this same array instance.
 */
package com.cytanix.app.net.cache;

import android.support.v4.util.LongSparseArray;

import com.cytanix.app.net.boat.NetOrderInfo;

/**
 * 网鱼数据临时缓存
 */
public class NetCache {

	private LongSparseArray<NetOrderInfo> entries = new LongSparseArray<NetOrderInfo>();
	
	public LongSparseArray<NetOrderInfo> getEntries() {
		return entries;
	}
	
	/**
	 * 添加到缓存
	 */
	public void put(NetOrderInfo entry) {
		entries.put(entry.orderId, entry);
	}
	
	/**
	 * 清理
	 */
	public void clear() {
		entries.clear();
	}
}

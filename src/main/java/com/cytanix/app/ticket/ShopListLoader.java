/*
 * Collects shop records for a list screen. mergeShops adds a batch into a map keyed by the long at
 * key 691, sortShops copies that map into a list ordered by DescendingRankComparator, and
 * filterShops fills a second list with the shops whose key-256 name contains the current keyword.
 * loadShops asks the engine for the list through TicketListCallback, and setKeyword hands
 * filtering to a lazily created TicketWorkThread. A broadcast receiver is registered on
 * construction, so destroy must be called to unregister it and stop the thread.
 */
package com.cytanix.app.ticket;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.util.LongSparseArray;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.thread.EasyQueueThread;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.CytanixApp;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 商家列表控制器
 */
public class ShopListLoader {

	// 数据监听
	ShopDataListener listener;
	
	// 引擎数据
	LongSparseArray<CytanixMap> shopMap;
	
	// 列表数据，排序
	ArrayList<CytanixMap> shopList;
	
	// 搜索过滤
	ArrayList<CytanixMap> filteredShops;
	
	// 搜索关键词
	private String keyword;
	
	private BroadcastReceiver shopReceiver;
	
	Handler handler;
	
	private EasyQueueThread workThread;

	private BaseApp baseApp;
	
	public ShopListLoader(ShopDataListener listener) {
		this.listener = listener;
		baseApp = BaseApp.getApplication();
		shopReceiver = new ShopSelectReceiver(this);
		// The receiver is registered on the application context when the loader is built, and
		// unregistered in destroy.
		baseApp.registerReceiver(shopReceiver, new IntentFilter("com.cytanix.app.CytanixString"));
	}
	
	/** 排序 */
	final void sortShops() {
		// If nothing has been merged yet, shopList is left untouched.
		if (shopMap == null) return;
		if (shopList == null) {
			shopList = new ArrayList<CytanixMap>();
		} else {
			// The list is rebuilt from the map on each call, so every sort reflects the map's
			// current entries.
			shopList.clear();
		}
		int size = shopMap.size();
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				shopList.add(shopMap.valueAt(i));
			}
		}
		if (size > 1) {
			Collections.sort(shopList, new DescendingRankComparator(this));
		}
	}
	
	/** 向map中增加商家信息，内部保证唯一性 + 名字设置
	 * 	@param list 一批商家信息 */
	final void mergeShops(ArrayList<CytanixMap> list) {
		if (shopMap == null) {
			shopMap = new LongSparseArray<CytanixMap>();
		}
		String name = null;
		long code, rank, oldRank;
		for (CytanixMap temp : list) {
			if (temp == null) continue;
			// A record with code 0 is skipped.
			code = temp.getLong(691);
			if (code == 0) {
				continue;
			}
			CytanixMap oldInfo = shopMap.get(code);
			if (oldInfo != null) {
				oldRank = oldInfo.getLong(699);
				rank = temp.getLong(699);
				// An existing entry is replaced only when its rank at key 699 is nonzero and the
				// new rank is 0 or higher. Example: with old rank 5, a new rank of 7 replaces it,
				// 5 or 3 is skipped, and 0 replaces it; an old rank of 0 is never replaced.
				if (oldRank == 0 || (rank != 0 && rank <= oldRank)) {
					// 已经有此code，不是更新的
					continue;
				}
			}
			// Only records that arrive without a name at key 256 get one from the info loader.
			if (DataUtil.isEmpty(temp.getString(256))) {
				name = CytanixApp.getInfoLoader().getName(code).toString();
				// 结果若为纯数字就不设置
				if (!(code + "").equals(name)) {
					// Example: for code 1234, a looked-up name of "1234" is not stored, so key 256
					// stays empty.
					temp.put(256, name);
				}
			}
			shopMap.put(code, temp);
		}
	}
	
	/** 获取关键词匹配的商家信息 */
	final void filterShops() {
		if (DataUtil.isEmpty(keyword)) {
			// 为空不应过滤
			if (filteredShops != null) {
				filteredShops.clear();
			}
			return;
		}
		
		// No shops loaded yet, or an empty map, clears the results.
		int size = shopMap == null ? 0 : shopMap.size();
		if (size < 1) {
			// 没有商家不能过滤
			if (filteredShops != null) {
				filteredShops.clear();
			}
			return;
		}
		
		if (filteredShops == null) {
			filteredShops = new ArrayList<CytanixMap>();
		} else {
			filteredShops.clear();
		}
		
		String shopname;
		CytanixMap shop;
		for (int i = 0; i < size; i++) {
			shop = shopMap.valueAt(i);
			if (shop == null) {
				continue;
			}
			shopname = shop.getString(256);
			// Matching is a case-sensitive substring test, and shops without a name never match.
			if (DataUtil.isNotEmpty(shopname) && shopname.contains(keyword)) {
				filteredShops.add(shop);
			}
		}
	}
	
	final EasyQueueThread getWorkThread() {
		if (workThread == null) {
			workThread = new TicketWorkThread(this);
		}
		return workThread;
	}
	
	/** 获取商家列表 */
	public void loadShops(int mode, int bill) {
		CytanixMap request = new CytanixMap();
		// Key -30432 carries the mode; bill travels with the callback, not with the request.
		request.put(-30432, mode);
		CytanixApp.getEngineLoader().submit(2, InsInfo.INFO_GET_BUSINESSLIST, request, new TicketListCallback(this, bill));
	}

	/** 设置搜索关键词并交给工作线程处理 */
	public void setKeyword(String keyword) {
		this.keyword = keyword;
		// Only the keyword is stored here; the work thread gets message 0 with arg 1 and no
		// payload.
		getWorkThread().sendWorkMsg(0, 
				1, 0, null, null);
	}

	/** 释放，页面关闭时调用 */
	public void destroy() {
		// The work thread exists only if setKeyword was called at least once.
		if (workThread != null) {
			workThread.destroy();
		}
		baseApp.unregisterReceiver(shopReceiver);
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}
}

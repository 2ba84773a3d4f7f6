/*
 * Keeps the friend entries of a list screen keyed by account code, and publishes a sorted list and
 * a keyword-filtered list of them. Public calls queue work on a FriendWorkThread, which adds,
 * removes, sorts or filters and then reports through FriendListCallback. FriendNameReceiver,
 * registered in the constructor, patches names and icons into existing entries as name broadcasts
 * arrive and schedules a batched refresh through the shared handler. FriendComparator reads
 * selfFirst plus the order and index values that addFriends writes. destroy tears all of this down
 * and empties the data.
 */
package com.cytanix.app.friend.main;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.util.LongSparseArray;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.thread.EasyQueueThread;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FriendListController {

	private EasyQueueThread workThread;
	
	BaseApp app;//应用实例
	FriendListCallback callback;//回调接口
	
	private BroadcastReceiver nameReceiver;//名称更新广播接收器
	
	LongSparseArray<CytanixMap> friendMaps;//原始数据结构
	boolean selfFirst;//我是否置顶
	ArrayList<CytanixMap> sortedList;//可直接显示的结构
	ArrayList<CytanixMap> filteredList;//过滤后的结构
	
	Handler handler;//合并多次名称更新后再通知刷新
	
	private String keyword;//搜索关键字
	private ArrayList<Long> excludeList;//排除名单
	/**
	 * Created on the first sort of two or more entries and then reused. It reads selfFirst live,
	 * so toggling that flag needs no new comparator.
	 */
	private Comparator<CytanixMap> comparator;
	
	/**
	 * Keys into CytanixMap entries; FriendNameReceiver writes 696 and 1287 as literals, so those
	 * values must match these.
	 */
	private final short keyNameThumb = 696;//名称缩写
	private final short keySealArray = 1287;//图签数组
	
	private final short keyIconIndex = 1675;//高亮图标位置
	private final short keyIconAlt = 1676;
	
	private final short keyIconFlag = 1;//存放图标资源数组
	private final short keyOrder = 290;//排列顺序
	private final short keyIndex = 693;//排列索引
	
	/**
	 * Registers nameReceiver for the CytanixString broadcast action; destroy unregisters it.
	 */
	public FriendListController(FriendListCallback callback) {
		this.callback = callback;
		app = BaseApp.getApplication();
		
		friendMaps = new LongSparseArray<CytanixMap>();
		
		initWorkThread();
		
		nameReceiver = new FriendNameReceiver(this);
		app.registerReceiver(nameReceiver, new IntentFilter("com.cytanix.app." + CytanixString.class.getSimpleName()));
	}
	
	/**
	 * Seal types 1 to 8 map to yellow drawables when selected and to grey ones otherwise. Other
	 * types give 0, which applyIcons stores unchanged.
	 */
	private int getIconRes(int type, boolean selected) {
		int result = 0;
		if(selected) {
			switch (type) {
			case 1:
				result = R.drawable.ic_friend_main_conch_yellow;
				break;
			case 2:
				result = R.drawable.ic_friend_main_shell_yellow;
				break;
			case 3:
				result = R.drawable.ic_friend_main_starfish_yellow;
				break;
			case 4:
				result = R.drawable.ic_friend_main_month_yellow;
				break;
			case 5:
				result = R.drawable.ic_friend_main_sun_yellow;
				break;
			case 6:
				result = R.drawable.ic_friend_main_star_yellow;
				break;
			case 7:
				result = R.drawable.ic_friend_main_galaxy_yellow;
				break;
			case 8:
				result = R.drawable.ic_friend_main_yudi_yellow;
				break;
			}
		}else{
			switch (type) {
			case 1:
				result = R.drawable.ic_friend_main_conch_grey;
				break;
			case 2:
				result = R.drawable.ic_friend_main_shell_grey;
				break;
			case 3:
				result = R.drawable.ic_friend_main_starfish_grey;
				break;
			case 4:
				result = R.drawable.ic_friend_main_month_grey;
				break;
			case 5:
				result = R.drawable.ic_friend_main_sun_grey;
				break;
			case 6:
				result = R.drawable.ic_friend_main_star_grey;
				break;
			case 7:
				result = R.drawable.ic_friend_main_galaxy_grey;
				break;
			case 8:
				result = R.drawable.ic_friend_main_yudi_grey;
				break;
			}
		}
		return result;
	}
	
	/**
	 * 应用图标资源
	 *
	 * @param aMap 传入的结构对象
	 * @param single 图签是否以结构对象形式存放
	 */
	@SuppressWarnings("unchecked")
	void applyIcons(CytanixMap aMap, boolean single) {
		// keyIconIndex is 1-based: slot k is highlighted when k equals it, so 0 or a value above 7
		// highlights nothing.
		long iconIndex = aMap.getLong(keyIconIndex);
		long iconAlt = aMap.getLong(keyIconAlt);
		
		if(single) {
			CytanixMap cytanixMap = aMap.getCytanixMap(keySealArray);
			if(cytanixMap != null) {
				ArrayList<Long> sealArray = cytanixMap.getList_Long(706);
				// The nested form must list exactly 7 seal types under 706; any other size leaves
				// keyIconFlag untouched.
				if(sealArray != null && sealArray.size() == 7) {
					int[] data = new int[7];

					int size = sealArray.size();
					for (int i = 0; i < size; i++) {
						if((i + 1) == iconIndex) {
							data[i] = getIconRes(sealArray.get(i).intValue(), true);
						}else{
							data[i] = getIconRes(sealArray.get(i).intValue(), false);
						}
					}
					aMap.put(keyIconFlag, data);
				}
			}
		}else{
			// The flat form is a byte array of exactly 8 whose element 0 is skipped. Element i
			// fills slot i-1, so with index 3, sealArray[3] becomes the yellow data[2].
			byte[] sealArray = aMap.getByteArray(keySealArray);
			if(sealArray != null && sealArray.length == 8) {
				int[] data = new int[7];

				int length = sealArray.length;
				for (int i = 1; i < length; i++) {
					if(i == iconIndex) {
						data[i-1] = getIconRes(sealArray[i], true);
					}else{
						data[i-1] = getIconRes(sealArray[i], false);
					}
				}

				aMap.put(keyIconFlag, data);
			}
		}
	}
	
	private void initWorkThread() {
		workThread = new FriendWorkThread(this);
	}
	
	/**
	 * 添加到原始队列
	 *
	 * @param friends 追加的数据
	 * @param order 这批数据的排列顺序
	 */
	final void addFriends(ArrayList<CytanixMap> friends, int order) {
		CytanixMap cytanixMap;
        long accountCode;
		CytanixString name;
		
		for(int i = 0, size = friends.size(); i < size; i++) {
			cytanixMap = friends.get(i);
			if(cytanixMap == null) continue;
			
			accountCode = cytanixMap.getLong(48);
			if(accountCode == 0) {
				continue;
			}
			
			if(excludeList != null && excludeList.contains(accountCode)) {
				continue;
			}
			
			// A repeated account code replaces the earlier map, so friendMaps never holds
			// duplicates.
			friendMaps.put(accountCode, cytanixMap);
			
			// Only 0 or 1 arrives here, because loadFriends maps every nonzero order to 1.
			cytanixMap.put(keyOrder, order);
			// The index grows with both the map size and the batch position. Starting empty, three
			// new friends get 1, 3 and 5, so within one order value the earlier entries sort
			// first. Skipped entries still advance i, and a replaced entry leaves the size
			// unchanged.
			cytanixMap.put(keyIndex, friendMaps.size() + i);
			
			String nameText = cytanixMap.getString(256);
			// Unnamed entries take their name, thumb and flat seal array from the info loader;
			// named entries build icons from the nested seal map. No remark is filled in, so
			// filtering falls back to key 256 for entries that lack one.
			if(DataUtil.isEmpty(nameText)) {
				name = CytanixApp.getInfoLoader().getName(accountCode);
				nameText = name.toString();
				if(!name.isEmpty()) {
					cytanixMap.put(256, nameText);
					cytanixMap.put(keyNameThumb, name.nameThumb);
					cytanixMap.put(keySealArray, name.sealArray);
					
					applyIcons(cytanixMap, false);
				}
			}else{
				applyIcons(cytanixMap, true);
			}
		}
	}
	
	/**
	 * 刷新并获取常规查询列表
	 */
	final void refreshSortedList() {
		// Copies all friendMaps values into sortedList and sorts when there are two or more. The
		// list is created once and afterwards cleared in place.
		int originSize = friendMaps.size();
		if(originSize < 1) {
			if(sortedList != null) {
				sortedList.clear();
			}
		}else{
			if(sortedList == null) {
				sortedList = new ArrayList<CytanixMap>();
			}else{
				sortedList.clear();
			}
			
			for(int i = 0; i < originSize; i++) {
				sortedList.add(friendMaps.valueAt(i));
			}
			
			if(originSize > 1) {
				if(comparator == null) {
					comparator = new FriendComparator(this);
				}


				Collections.sort(sortedList, comparator);
			}
		}
	}
	
	/**
	 * 设置并获取过滤查询列表
	 */
	final void refreshFilteredList() {
		// An entry matches when its remark (269), or its name (256) if the remark is empty,
		// contains the keyword. Failing that, it matches when the first character of its name
		// thumb, as is or lowercased, contains the keyword: thumb "ZS" matches "Z" or "z" but not
		// "ZS".
		if(DataUtil.isEmpty(keyword)) {
			if(filteredList != null) {
				filteredList.clear();
			}
		}else{
			int originSize = friendMaps.size();
			if(originSize < 1) {
				if(filteredList != null) {
					filteredList.clear();
				}
			}else{
				if(filteredList == null) {
					filteredList = new ArrayList<CytanixMap>();
				}else{
					filteredList.clear();
				}
				
				String show;//我们直接显示的东西
				String value;//现场取的值
				for(int i = 0; i < originSize; i++) {
					CytanixMap friendMap = friendMaps.valueAt(i);
					if(friendMap == null) continue;
					
					show = friendMap.getString(269);
					if(DataUtil.isNotEmpty(show)) {
						if(show.contains(keyword)) {
							filteredList.add(friendMap);
							continue;
						}
						
						show = friendMap.getString(keyNameThumb);
						if(DataUtil.isNotEmpty(show)) {
							value = "" + show.charAt(0);
							if(DataUtil.isNotEmpty(value) && (value.contains(keyword) || value.toLowerCase().contains(keyword))) {
								filteredList.add(friendMap);
							}
						}
						
					}else{
						show = friendMap.getString(256);
						if(DataUtil.isNotEmpty(show)) {
							if(show.contains(keyword)) {
								filteredList.add(friendMap);
								continue;
							}
							
							show = friendMap.getString(keyNameThumb);
							if(DataUtil.isNotEmpty(show)) {
								value = "" + show.charAt(0);
								if(DataUtil.isNotEmpty(value) && (value.contains(keyword) || value.toLowerCase().contains(keyword))) {
									filteredList.add(friendMap);
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * 设置排除名单
	 */
	public void setExcludeList(ArrayList<Long> excludeList) {
		// Null or empty input is ignored, so an exclusion cannot be cleared this way. It filters
		// only later addFriends calls, not entries already stored.
		if(excludeList == null || excludeList.size() < 1) return;
		this.excludeList = excludeList;
	}
	
	/**
	 * 添加数据
	 */
	public void loadFriends(ArrayList<CytanixMap> friends, int order) {
		// Empty input calls onFriendsLoaded(null) directly on the caller's thread. Any nonzero
		// order is queued as arg 1, so order-0 batches sort ahead of all others.
		if(friends == null || friends.size() < 1) {
			callback.onFriendsLoaded(null);
		}else{
			if(order == 0) {
				workThread.sendWorkMsg(0, 0, 0, friends, null);
			}else{
				workThread.sendWorkMsg(0, 0, 1, friends, null);
			}
		}
	}
	
	/**
	 * 移除数据
	 * 
	 * @param friendCode 要移除的好友
	 */
	public void removeFriend(long friendCode) {
		// The worker removes the code, re-sorts and reports the sorted list; an unknown code only
		// causes the re-sort.
		workThread.sendWorkMsg(0, 3, 0, Long.valueOf(friendCode), null);
	}
	
	/**
	 * 过滤数据
	 */
	public void filter(String keyword) {
		// keyword is set on the caller's thread and read later by refreshFilteredList on the
		// worker. A null or empty keyword yields a cleared list, or null if none was built yet.
		this.keyword = keyword;
		
		workThread.sendWorkMsg(0, 2, 0, null, null);
	}
	
	/**
	 * 设置自己在列表第一位
	 */
	public void setSelfFirst(boolean selfFirst) {
		// Takes effect the next time sortedList is sorted; setting it does not trigger a re-sort.
		this.selfFirst = selfFirst;
	}
	
	/**
	 * 释放
	 */
	public void destroy() {
		// Nulling nameReceiver lets a second call skip unregistering. Lists handed to callbacks
		// earlier are emptied too, because they are the same objects.
		workThread.destroy();
		if(nameReceiver != null) {
			app.unregisterReceiver(nameReceiver);
			nameReceiver = null;
		}
		if(handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		if(filteredList != null) {
			filteredList.clear();
			filteredList = null;
		}
		if(sortedList != null) {
			sortedList.clear();
			sortedList = null;
		}
		friendMaps.clear();
	}
}

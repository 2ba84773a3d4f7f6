/*
 * Holds friend entries keyed by account code and group entries keyed by group code, and rebuilds
 * display lists from them. loadFriends and loadGroups hand non-empty batches to a FriendListWorker
 * queue and report empty input straight to the listener. addFriends fills in missing names from
 * the info loader and builds icon resource arrays. addGroups then copies each member's remark and
 * icons out of friendMaps, so friends must be added before groups for members to get names. The
 * refresh methods reuse their list objects, and destroy stops the worker and unregisters the name
 * receiver that the constructor registers.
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

public class FriendDataManager {

	private BaseApp app;
	FriendListListener callback;

	private EasyQueueThread workThread;

	private BroadcastReceiver nameReceiver;

	LongSparseArray<CytanixMap> friendMaps;
	LongSparseArray<CytanixMap> groupMaps;

	ArrayList<CytanixMap> orderedList;
	ArrayList<CytanixMap> sortedList;
	ArrayList<CytanixMap> filteredList;

	Handler handler;

	private String keyword;
	private ArrayList<Long> excludeList;

	/**
	 * Keys into CytanixMap entries. Several numbers appear under more than one name (48 twice, 256
	 * three times, 1287 twice), so changing a key means changing every twin.
	 */
	private final short keyAccount = 48;
	private final short keyRemark = 269;
	private final short keyName = 256;
	private final short keyNameThumb = 696;
	private final short keySealArray = 1287;

	private final short keyIconIndex = 1675;
	private final short keyIconAlt = 1676;

	private final short keyIcons = 1;
	private final short keyFlagA = 1537;
	private final short keyFlagB = 713;

	/**
	 * Used on group and member maps in addGroups; on a member, keySealArray2 holds the finished
	 * int icon array rather than raw seal data.
	 */
	private final short keyAccount2 = 48;
	private final short keyName2 = 256;
	private final short keyMembers = 675;
	private final short keyMemberCode = 55;

	private final short keyName3 = 256;
	private final short keySealArray2 = 1287;

	/**
	 * Registers nameReceiver on the app context for the CytanixString broadcast action, so destroy
	 * has to run to unregister it.
	 */
	public FriendDataManager(FriendListListener callback) {
		this.callback = callback;
		friendMaps = new LongSparseArray<CytanixMap>();
		groupMaps = new LongSparseArray<CytanixMap>();

		app = BaseApp.getApplication();
		initWorkThread();

		nameReceiver = new FriendInfoReceiver(this);
		app.registerReceiver(nameReceiver, new IntentFilter("com.cytanix.app." + CytanixString.class.getSimpleName()));
	}

	/**
	 * Maps seal types 1 to 8 to drawables: the yellow variant when selected, the grey one
	 * otherwise. Any other type yields 0.
	 */
	private int getIconRes(int type,boolean selected) {
		int result = 0;
		if (selected) {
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
		} else {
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
	 * Builds a 7-slot icon array under keyIcons. With single set, the seal types come from a
	 * nested map's long list under 706, which must hold exactly 7 entries. Otherwise they come
	 * from a flat long array that must hold exactly 8. Any other size leaves keyIcons unchanged.
	 */
	void applyIcons(CytanixMap cytanixMap, boolean single) {
		long iconIndex = cytanixMap.getLong(keyIconIndex);
		long iconAlt = cytanixMap.getLong(keyIconAlt);

		if (single) {
			CytanixMap map = cytanixMap.getCytanixMap(keySealArray);
			if (map != null) {
				ArrayList<Long> list = map.getList_Long(706);
				if (list != null && list.size() == 7) {
					int[] icons = new int[7];

					int size = list.size();
					for (int i = 0; i < size; i++) {
						// (i + 1) makes the position 1-based to match keyIconIndex, so an index of
						// 0 or above 7 highlights nothing.
						if ((i + 1) == iconIndex) {
							icons[i] = getIconRes(list.get(i).intValue(), true);
						} else {
							icons[i] = getIconRes(list.get(i).intValue(), false);
						}
					}
					cytanixMap.put(keyIcons, icons);
				}
			}
		} else {
			long[] array = cytanixMap.getLongArray(keySealArray);
			if (array != null && array.length == 8) {
				int[] icons = new int[7];

				int length = array.length;
				// Element 0 is skipped and element i fills slot i-1. With keyIconIndex 3, array[3]
				// becomes icons[2] in yellow and the rest are grey.
				for (int i = 1; i < length; i++) {
					if (i == iconIndex) {
						icons[i - 1] = getIconRes((int) array[i], true);
					} else {
						icons[i - 1] = getIconRes((int) array[i], false);
					}
				}

				cytanixMap.put(keyIcons, icons);
			}
		}
	}

	private void initWorkThread() {
		workThread = new FriendListWorker(this);
	}

	/**
	 * Skips null entries, zero account codes and excluded codes. A repeated code replaces the
	 * earlier map.
	 */
	final void addFriends(ArrayList<CytanixMap> friends) {
		for (CytanixMap cytanixMap : friends) {
			if (cytanixMap == null) {
				continue;
			}

			long accountCode = cytanixMap.getLong(keyAccount);
			if (accountCode == 0) {
				continue;
			}

			if (excludeList != null && excludeList.contains(accountCode)) {
				continue;
			}

			friendMaps.put(accountCode, cytanixMap);

			String remark = cytanixMap.getString(keyName);
			// Entries named by the loader get no remark, so refreshFilteredList matches them on
			// keyName instead.
			if (DataUtil.isEmpty(remark)) {
				CytanixString cytanixString = CytanixApp.getInfoLoader().getName(accountCode);
				remark = cytanixString.toString();
				// The loader result is stored only when non-empty; otherwise the entry keeps no
				// name and no icons.
				if (!cytanixString.isEmpty()) {

					cytanixMap.put(keyName, remark);
					cytanixMap.put(keyNameThumb, cytanixString.nameThumb);
					cytanixMap.put(keySealArray, cytanixString.sealArray);

					applyIcons(cytanixMap, false);
				}
			} else {

				// A named entry's name is copied into an empty remark, and its icons come from the
				// nested seal map.
				if (DataUtil.isEmpty(cytanixMap.getString(keyRemark))) {
					cytanixMap.put(keyRemark, remark);
				}

				applyIcons(cytanixMap, true);
			}
		}
	}

	/**
	 * Skips null groups and zero group codes. Each member map receives the matching friend's
	 * remark and icon array.
	 */
	final void addGroups(ArrayList<CytanixMap> groups) {
		for (CytanixMap item : groups) {
			if (item == null) {
				continue;
			}

			long groupCode = item.getLong(keyAccount2);
			if (groupCode == 0) {
				continue;
			}

			groupMaps.put(groupCode, item);
			ArrayList<CytanixMap> members = item.getList_CytanixMap(keyMembers);
			if (members != null && members.size() > 0) {
				for (CytanixMap map : members) {
					long code = map.getLong(keyMemberCode);
					CytanixMap friend = friendMaps.get(code);
					if (friend != null) {
						map.put(keyName2, friend.getString(keyRemark));
						map.put(keySealArray2, friend.getIntArray(keyIcons));
					} else {
						// A member with no friend entry gets an empty CytanixMap placed in
						// friendMaps under its code. That placeholder then also shows up in
						// orderedList on the next refreshSortedList.
						friendMaps.put(code, new CytanixMap());
					}
				}
			}
		}
	}

	/**
	 * Copies every friendMaps value into orderedList in the sparse array's ascending-key order,
	 * then sorts with FriendRankComparator when there are at least two. orderedList stays null
	 * until the first non-empty refresh; after that it is cleared and refilled in place, so
	 * holders of the reference see the new contents.
	 */
	final void refreshSortedList() {
		int size = friendMaps.size();
		if (size < 1) {
			if (orderedList != null) {
				orderedList.clear();
			}
		} else {
			if (orderedList == null) {
				orderedList = new ArrayList<CytanixMap>();
			} else {
				orderedList.clear();
			}

			for (int i = 0; i < size; i++) {
				orderedList.add(friendMaps.valueAt(i));
			}

			if (size > 1) {
				Collections.sort(orderedList, new FriendRankComparator(this));
			}
		}
	}

	/**
	 * An entry with a remark matches when the remark contains the keyword; an entry without one is
	 * tested on keyName instead. Failing that, only the first character of the name thumb is
	 * compared, so this fallback works only for a one-character keyword: thumb "ZS" matches "Z"
	 * but not "ZS". Entries with neither a remark nor a name never match.
	 */
	final void refreshFilteredList() {
		// An empty keyword clears the results instead of listing everyone.
		if (DataUtil.isEmpty(keyword)) {
			if (filteredList != null) {
				filteredList.clear();
			}
		} else {
			int size = friendMaps.size();
			if (size < 1) {
				if (filteredList != null) {
					filteredList.clear();
				}
			} else {
				if (filteredList == null) {
					filteredList = new ArrayList<CytanixMap>();
				} else {
					filteredList.clear();
				}

				String cytanixString;
				String value;
				for (int i = 0; i < size; i++) {
					CytanixMap cytanixMap = friendMaps.valueAt(i);
					if (cytanixMap == null) {
						continue;
					}

					cytanixString = cytanixMap.getString(keyRemark);
					if (DataUtil.isNotEmpty(cytanixString)) {
						if (cytanixString.contains(keyword)) {
							filteredList.add(cytanixMap);
							continue;
						}

						cytanixString = cytanixMap.getString(keyNameThumb);
						if (DataUtil.isNotEmpty(cytanixString)) {
							value = "" + cytanixString.charAt(0);
							if (DataUtil.isNotEmpty(value) && value.contains(keyword)) {
								filteredList.add(cytanixMap);
							}
						}

					} else {
						cytanixString = cytanixMap.getString(keyName);
						if (DataUtil.isNotEmpty(cytanixString)) {
							if (cytanixString.contains(keyword)) {
								filteredList.add(cytanixMap);
								continue;
							}

							cytanixString = cytanixMap.getString(keyNameThumb);
							if (DataUtil.isNotEmpty(cytanixString)) {
								value = "" + cytanixString.charAt(0);
								if (DataUtil.isNotEmpty(value) && value.contains(keyword)) {
									filteredList.add(cytanixMap);
								}
							}
						}
					}
				}
			}
		}
	}

	public void removeFriend(long friendCode) {
		// Queued with tag 6 on FriendListWorker.
		workThread.sendWorkMsg(0, 6, 0, Long.valueOf(friendCode), null);
	}

	/**
	 * Empty or null input skips the worker and calls onLoadStarted(null) on the caller's thread.
	 * Otherwise the list object itself is queued with tag 0, so the caller should not modify it
	 * afterwards.
	 */
	public void loadFriends(ArrayList<CytanixMap> friends) {
		if (friends == null || friends.size() < 1) {
			callback.onLoadStarted(null);
		} else {
			workThread.sendWorkMsg(0, 0, 0, friends, null);
		}
	}

	/**
	 * Same pattern with tag 1; empty input is reported through onDataLoaded(null).
	 */
	public void loadGroups(ArrayList<CytanixMap> groups) {
		if (groups == null || groups.size() < 1) {
			callback.onDataLoaded(null);
		} else {
			workThread.sendWorkMsg(0, 1, 0, groups, null);
		}
	}

	/**
	 * Rebuilds sortedList from groupMaps and sorts it with FriendNameComparator when it holds two
	 * or more groups. Like orderedList, it is created lazily and then reused.
	 */
	final void refreshGroupList() {
		int size = groupMaps.size();
		if (size < 1) {
			if (sortedList != null) {
				sortedList.clear();
			}
		} else {
			if (sortedList == null) {
				sortedList = new ArrayList<CytanixMap>();
			} else {
				sortedList.clear();
			}

			for (int i = 0; i < size; i++) {
				sortedList.add(groupMaps.valueAt(i));
			}

			if (sortedList.size() > 1) {
				Collections.sort(sortedList, new FriendNameComparator(this));
			}
		}
	}

	/**
	 * 释放，页面关闭时调用
	 */
	public void destroy() {
		// Call at most once: Android throws IllegalArgumentException when a receiver that is no
		// longer registered is unregistered again.
		workThread.destroy();
		app.unregisterReceiver(nameReceiver);
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}
}

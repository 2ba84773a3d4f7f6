/*
 * Static helpers for the weel screens: choosing a seal drawable, turning record maps into
 * key-indexed sparse arrays and back, formatting times, and sorting or summing lists of CytanixMap
 * by a long field. Records are keyed by their key-48 long wherever they are indexed. Each sort is
 * a bubble sort in descending order that swaps only on a strict less-than, so equal values keep
 * their order.
 */
package com.cytanix.app.weel;

import android.support.v4.util.LongSparseArray;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class WeelUtils {
	
	/**
	 * Type picks the drawable family and any nonzero flag picks the yellow variant over the gray
	 * one. Types outside 1 to 8 fall back to the conch family, like type 1. For example, type 3
	 * with flag 2 gives starfish yellow, and type 9 with flag 0 gives conch gray.
	 */
	public static int getSealIcon(int type, int flag) {
		int resId = R.drawable.ic_seal_conch_gray;
		switch (type) {
		case 1:
			resId = R.drawable.ic_seal_conch_gray;
			if (flag != 0) {
				resId = R.drawable.ic_seal_conch_yellow;
			}
			break;
		case 2:
			resId = R.drawable.ic_seal_shell_gray;
			if (flag != 0) {
				resId = R.drawable.ic_seal_shell_yellow;
			}
			break;
		case 3:/* 海星 */
			resId = R.drawable.ic_seal_starfish_gray;
			if (flag != 0) {
				resId = R.drawable.ic_seal_starfish_yellow;
			}
			break;
		case 4:/* 月亮 */
			resId = R.drawable.ic_seal_month_gray;
			if (flag != 0) {
				resId = R.drawable.ic_seal_month_yellow;
			}
			break;
		case 5:/* 太阳 */
			resId = R.drawable.ic_seal_sun_gray;
			if (flag != 0) {
				resId = R.drawable.ic_seal_sun_yellow;
			}
			break;
		case 6:
			resId = R.drawable.ic_seal_star_gray;
			if (flag != 0) {
				resId = R.drawable.ic_seal_star_yellow;
			}
			break;
		case 7:/* 星系 */
			resId = R.drawable.ic_seal_galaxy_gray;
			if (flag != 0) {
				resId = R.drawable.ic_seal_galaxy_yellow;
			}
			break;
		case 8:/* 域帝 */
			resId = R.drawable.ic_seal_yudi_gray;
			if (flag != 0) {
				resId = R.drawable.ic_seal_yudi_yellow;
			}
			break;
		default:
			resId = R.drawable.ic_seal_conch_gray;
			if (flag != 0) {
				resId = R.drawable.ic_seal_conch_yellow;
			}
			break;
		}
		return resId;
	}
	
	/**
	 * When maps is null, recordMaps is returned as passed, possibly null. Otherwise a new array is
	 * made only if recordMaps was null. A later map with the same key-48 value replaces the
	 * earlier one.
	 */
	public static LongSparseArray<CytanixMap> fillSparseArray(LongSparseArray<CytanixMap> recordMaps, ArrayList<CytanixMap> maps) {
		if (maps != null) {
			if (recordMaps == null) {
				recordMaps = new LongSparseArray<CytanixMap>();
			}
			
			CytanixMap map;
			for (int i = 0; i < maps.size(); i++) {
				map = maps.get(i);
				recordMaps.put(map.getLong(48), map);
			}
		}
		return recordMaps;
	}
	
	/**
	 * timemilis is in milliseconds; callers that hold seconds multiply by 1000 first. The device's
	 * default time zone and locale apply.
	 */
	public static String formatTime(String pattern, long timemilis) {
		SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		return formatter.format(new Date(timemilis));
	}

	/**
	 * The order follows the sparse array's ascending key order; a null array gives an empty list.
	 */
	public static ArrayList<CytanixMap> toArrayList(LongSparseArray<CytanixMap> orderMaps) {
		ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();
		if (orderMaps != null) {
			for (int i = 0; i < orderMaps.size(); i++) {
				list.add(orderMaps.valueAt(i));
			}
		}
		return list;
	}

	/**
	 * The values are copied into a new list and then sorted, leaving recordList untouched;
	 * recordList must not be null. For example, values 3, 7, 5 become 7, 3, 5 after the first pass
	 * and 7, 5, 3 after the second.
	 */
	public static ArrayList<CytanixMap> sortSparseDescending(LongSparseArray<CytanixMap> recordList, short sort) {
		ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();
		CytanixMap temp;
		for (int index = 0; index < recordList.size(); index++) {
			list.add(recordList.valueAt(index));
		}
		for (int i = 0; i < list.size() - 1; i++) {
			for (int j = 0; j < list.size() - i - 1; j++) {
				CytanixMap map1 = list.get(j);
				CytanixMap map2 = list.get(j + 1);
				long l1 = map1.getLong(sort);
				long l2 = map2.getLong(sort);
				if (l1 < l2) {
					temp = map1;
					list.set(j, map2);
					list.set(j + 1, temp);
				}
			}
		}
		return list;
	}

	/**
	 * Sorts in place by key 1689, newest first, and returns the same list object, so callers may
	 * keep using their own reference.
	 */
	public static ArrayList<CytanixMap> sortByTimeDescending(ArrayList<CytanixMap> recordList) {
		CytanixMap temp;
		for (int i = 0; i < recordList.size() - 1; i++) {
			for (int j = 0; j < recordList.size() - i - 1; j++) {
				CytanixMap map1 = recordList.get(j);
				CytanixMap map2 = recordList.get(j + 1);
				long l1 = map1.getLong(1689);
				long l2 = map2.getLong(1689);
				if (l1 < l2) {
					temp = map1;
					recordList.set(j, map2);
					recordList.set(j + 1, temp);
				}
			}
		}

		return recordList;
	}

	/**
	 * Same in-place descending sort as sortByTimeDescending, but on a caller-chosen key.
	 */
	public static ArrayList<CytanixMap> sortListDescending(ArrayList<CytanixMap> recordList, short sort) {
		CytanixMap temp;
		for (int i = 0; i < recordList.size() - 1; i++) {
			for (int j = 0; j < recordList.size() - i - 1; j++) {
				CytanixMap map1 = recordList.get(j);
				CytanixMap map2 = recordList.get(j + 1);
				long l1 = map1.getLong(sort);
				long l2 = map2.getLong(sort);
				if (l1 < l2) {
					temp = map1;
					recordList.set(j, map2);
					recordList.set(j + 1, temp);
				}
			}
		}
		return recordList;
	}

	/**
	 * Each value is divided by 1000 before it is added, so each remainder is dropped separately:
	 * 1500 and 1500 sum to 1 + 1 = 2, not 3.
	 */
	public static long sumWeightInKg(ArrayList<CytanixMap> list, short weightKey) {
		long weight = 0L;
		CytanixMap record;
		for (int i = 0; i < list.size(); i++) {
			record = list.get(i);
			weight += record.getLong(weightKey) / 1000L;
		}
		return weight;
	}

	/**
	 * A plain long sum; it wraps on overflow as Java long arithmetic does.
	 */
	public static long sumValues(ArrayList<CytanixMap> list, short key) {
		long weight = 0L;
		CytanixMap map;
		for (int i = 0; i < list.size(); i++) {
			map = list.get(i);
			weight += map.getLong(key);
		}
		return weight;
	}
}

/*
 * Helpers for lists of CytanixMap records. They count and filter on the value under key 682,
 * either directly or inside a nested map under 651. Others bubble-sort by a key, pull chosen items
 * to the front, convert between LongSparseArray and ArrayList, and show a reusable confirm dialog.
 * The sorts and the front-moving helpers change or empty the list they are given instead of
 * copying it.
 */
package com.cytanix.app.gift.util;

import android.content.Context;
import android.support.v4.util.LongSparseArray;
import android.view.View;

import cn.cytanix.nemo.logic.request.TaskRequest;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class GiftUtil {
	
	ConfigurableDialog dialog;
	
	/**
	 * Types 1 to 4 have their own icons, and any other value gets the default one.
	 */
	public static int getGiftIconRes(int type) {
    	switch (type) {
		case 1:
			return R.drawable.ic_gift_official;
		case 2:
			return R.drawable.ic_gift_longevity;
		case 3:
			return R.drawable.ic_gift_happiness;
		case 4:
			return R.drawable.ic_gift_wealth;
		default:
			return R.drawable.ic_gift_blessing;
		}
    }
	
	/**
	 * State 0 counts values that are not 1 and state 1 counts values equal to 1. Any other state
	 * returns 0. Source must not be null.
	 */
	public static int countByState(LongSparseArray<CytanixMap> source, int state) {
		int ret = 0;
		if (state == 0) {
			for (int i = 0; i < source.size(); i++) {
				if (source.valueAt(i).getLong(682) != 1)
					ret++;
			}
		} else if (state == 1) {
			for (int i = 0; i < source.size(); i++) {
				if (source.valueAt(i).getLong(682) == 1)
					ret++;
			}
		}
		return ret;
	}
	
	/**
	 * Items with no nested map under 651 are skipped.
	 */
	public static int countMatching(ArrayList<CytanixMap> source, int value) {
		for (int i = 0; i < source.size(); i++) {
			// Registers key 651 as a TaskRequest struct on every item so the getCytanixMap(651)
			// calls below can read it as a nested map.
			source.get(i).addStructMap(651, TaskRequest.class);
		}
		int ret = 0;
		for (int i = 0; i < source.size(); i++) {
			CytanixMap map = source.get(i).getCytanixMap(651);
			if (map != null && map.getLong(682) == value)
				ret++;
		}
		return ret;
	}

	/**
	 * Takes seconds and scales them to milliseconds, so 1 becomes 1000 ms. Uses the default locale
	 * and time zone.
	 */
	public static String formatTime(String pattern, long date) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		return format.format(new Date(date * 1000));
	}
	
	/**
	 * Sorts in place, largest key 656 first. Equal keys are never swapped, so they keep their
	 * order. A null list comes back as null.
	 */
	public static ArrayList<CytanixMap> sortDescending(ArrayList<CytanixMap> source) {
		if (source != null) {
			for (int j = 0; j < source.size() - 1; j++) {
				for (int i = 0; i < source.size() - j - 1; i++) {
					CytanixMap itemI = source.get(i);
					CytanixMap itemJ = source.get(i + 1);
					if (itemI.getLong(656) < itemJ.getLong(656)) {
						source.set(i, itemJ);
						source.set(i + 1, itemI);
					}
				}
			}
		}
		return source;
	}
	
	/**
	 * Items whose key 5 equals myCode go first, tagged 647 = 1. The first remaining item follows,
	 * tagged 647 = 2, then the rest. For example, [A(myCode), B, C(myCode), D] gives [A, C, B, D]
	 * and leaves source holding [D].
	 */
	public static ArrayList<CytanixMap> moveToFront(ArrayList<CytanixMap> source, long myCode) {
		ArrayList<CytanixMap> ret = new ArrayList<CytanixMap>();
		if (source == null) {
			ret = new ArrayList<CytanixMap>();
		} else {
			for (int i = 0; i < source.size(); i++) {
				if (source.get(i).getLong(5) == myCode) {
					CytanixMap item = source.get(i);
					item.put(647, 1L);
					source.remove(i);
					// Steps back because remove shifted the next item into index i.
					i--;
					ret.add(item);
				}
			}
			if (source.size() > 0) {
				CytanixMap item = source.get(0);
				item.put(647, 2L);
				source.remove(item);
				ret.add(item);
			}
			ret.addAll(source);
		}
		return ret;
	}
	
	/**
	 * Any index outside 0 to 4 falls back to the index 0 character.
	 */
	public static String getWordByIndex(int index) {
		switch (index) {
		case 0:
			return "福";
		case 1:
			return "禄";
		case 2:
			return "寿";
		case 3:
			return "囍";
		case 4:
			return "财";
		default:
			return "福";
		}
	}

	/**
	 * 按state过滤：state小于0时不过滤，
	 * state为0取状态不为1的项，state为1取状态为1的项
	 */
	public static ArrayList<CytanixMap> filterByState(LongSparseArray<CytanixMap> source, int state) {
		ArrayList<CytanixMap> ret = new ArrayList<CytanixMap>();
		if (source != null) {
			// LongSparseArray keeps keys ascending, so results follow key order. A state above 1
			// yields an empty list.
			for (int i = 0; i < source.size(); i++) {
				CytanixMap map = source.valueAt(i);
				if (state < 0) {
					// 不需要过滤
					ret.add(map);
				} else if (state == 0) {
					if (map.getLong(682) != 1) {
						ret.add(map);
					}
				} else if (state == 1) {
					if (map.getLong(682) == 1) {
						ret.add(map);
					}
				}
			}
		}
		return ret;
	}
	
	/**
	 * 将最后一个标记为1的项置顶
	 */
	public static ArrayList<CytanixMap> moveMarkedToFront(ArrayList<CytanixMap> source) {
		ArrayList<CytanixMap> ret = new ArrayList<CytanixMap>();
		if (source == null) {
			ret = new ArrayList<CytanixMap>();
		} else {
			CytanixMap item = null;
			for (int i = 0; i < source.size(); i++) {
				if (source.get(i).getLong(2565) == 1) {
					item = source.get(i);
				}
			}
			if (item != null) {
				source.remove(item);
				ret.add(item);
			}
			ret.addAll(source);
		}
		return ret;
	}
	
	/**
	 * 将source中AnyfishMap的key值对应的value等于value值的AnyfishMap放入ArrayList中
	 */
	public static ArrayList<CytanixMap> filterByValue(ArrayList<CytanixMap> source, int value) {
		if (value >= 0) {
			ArrayList<CytanixMap> target = new ArrayList<CytanixMap>();
			for (int i = 0; i < source.size(); i++) {
				CytanixMap map = source.get(i);
				if (map.getLong(682) == value) {
					target.add(map);
				}
			}
			source = target;
		}
		return source;
	}
	
	/**
	 * The struct is registered on every item even when value is negative; in that case the
	 * original list comes back unfiltered.
	 */
	public static ArrayList<CytanixMap> filterByNestedValue(ArrayList<CytanixMap> source, int value) {
		ArrayList<CytanixMap> target = new ArrayList<CytanixMap>();
		if (source == null) {
			source = target;
		} else {
			for (int i = 0; i < source.size(); i++) {
				source.get(i).addStructMap(651, TaskRequest.class);
			}
			if (value >= 0) {
				CytanixMap map = null;
				for (int i = 0; i < source.size(); i++) {
					map = source.get(i).getCytanixMap(651);
					if (map != null) {
						if (map.getLong(682) == value) {
							target.add(source.get(i));
						}
					}
				}
				source = target;
			}
		}
		return source;
	}
	
	/**
	 * A repeated key 48 keeps the later item. A null source returns target untouched, even if it
	 * is null.
	 */
	public LongSparseArray<CytanixMap> toKeyedArray(LongSparseArray<CytanixMap> target, ArrayList<CytanixMap> source) {
		if (source != null) {
			if (target == null) {
				target = new LongSparseArray<CytanixMap>();
			}
			CytanixMap item = null;
			for (int i = 0; i < source.size(); i++) {
				item = source.get(i);
				target.put(item.getLong(48), item);
			}
		}
		return target;
	}
	
	/**
	 * Each array is sorted on its own and the results are appended, so the whole list is not
	 * sorted: 5,1 and 9,3 give 5,1,9,3. With key 0, each array keeps its sparse-key order.
	 */
	public ArrayList<CytanixMap> mergeBoth(
			LongSparseArray<CytanixMap> sourceI,
			LongSparseArray<CytanixMap> sourceII, short key) {
		ArrayList<CytanixMap> ret = new ArrayList<CytanixMap>();
		if (sourceI != null) {
			if (key != 0) {
				ArrayList<CytanixMap> source = listByKeyDesc(sourceI, key);
				for (int i = 0; i < source.size(); i++) {
					ret.add(source.get(i));
				}
			} else {
				for (int i = 0; i < sourceI.size(); i++) {
					ret.add(sourceI.valueAt(i));
				}
			}
		}
		if (sourceII != null) {
			if (key != 0) {
				ArrayList<CytanixMap> source = listByKeyDesc(sourceII, key);
				for (int i = 0; i < source.size(); i++) {
					ret.add(source.get(i));
				}
			} else {
				for (int i = 0; i < sourceII.size(); i++) {
					ret.add(sourceII.valueAt(i));
				}
			}
		}
		return ret;
	}
	
	/**
	 * Copies from the highest sparse key down before the stable sort, so ties stay in descending
	 * sparse-key order.
	 */
	public ArrayList<CytanixMap> listByKeyDesc(LongSparseArray<CytanixMap> sparseArray, short key) {
		ArrayList<CytanixMap> source = new ArrayList<CytanixMap>();
		for (int j = sparseArray.size() - 1; j >= 0; j--) {
			source.add(sparseArray.valueAt(j));
		}
		for (int j = 0; j < source.size() - 1; j++) {
			for (int i = 0; i < source.size() - j - 1; i++) {
				CytanixMap itemI = source.get(i);
				CytanixMap itemJ = source.get(i + 1);
				if (itemI.getLong(key) < itemJ.getLong(key)) {
					source.set(i, itemJ);
					source.set(i + 1, itemI);
				}
			}
		}
		return source;
	}
	
	/**
	 * 按key对应的value升序排列
	 */
	public ArrayList<CytanixMap> sortByKeyAsc(ArrayList<CytanixMap> source, Short key) {
		if (source != null) {
			for (int j = 0; j < source.size() - 1; j++) {
				for (int i = 0; i < source.size() - j - 1; i++) {
					CytanixMap itemI = source.get(i);
					CytanixMap itemJ = source.get(i + 1);
					if (itemI.getLong(key) > itemJ.getLong(key)) {
						source.set(i, itemJ);
						source.set(i + 1, itemI);
					}
				}
			}
		}
		return source;
	}
	
	/**
	 * Sorts in place and keeps equal keys in order; source must not be null.
	 */
	public ArrayList<CytanixMap> sortByKeyDesc(ArrayList<CytanixMap> source, short key) {
		for (int j = 0; j < source.size() - 1; j++) {
			for (int i = 0; i < source.size() - j - 1; i++) {
				CytanixMap itemI = source.get(i);
				CytanixMap itemJ = source.get(i + 1);
				if (itemI.getLong(key) < itemJ.getLong(key)) {
					source.set(i, itemJ);
					source.set(i + 1, itemI);
				}
			}
		}
		return source;
	}
	
	/**
	 * The dialog is built with the first context only. Later calls reuse it, replace the hint and
	 * OK listener, and show it if hidden.
	 */
	public void showDialog(Context context, String strHint, View.OnClickListener okListener) {
		if (this.dialog == null) {
			this.dialog = new ConfigurableDialog(context, 1);
		}
		this.dialog.setHint(strHint);
		this.dialog.setOkClickListener(okListener);
		if (!this.dialog.isShowing()) {
			this.dialog.show();
		}
	}
	
	/**
	 * Keeps the original order; source must not be null.
	 */
	public ArrayList<CytanixMap> filterByOwnerAndState(ArrayList<CytanixMap> source, long ownerCode) {
		ArrayList<CytanixMap> ret = new ArrayList<CytanixMap>();
		for (int i = 0; i < source.size(); i++) {
			CytanixMap map = source.get(i);
			if (map.getLong(10) == ownerCode && map.getLong(682) == 1) {
				ret.add(map);
			}
		}
		return ret;
	}
	
}

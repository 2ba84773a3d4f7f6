/*
 * Static helpers for Android apps: touch hit-testing, free external storage in megabytes, starting
 * activities by class or by component name, contact lookups through the contacts content provider,
 * resource-id arrays and a click debounce. The methods are independent, except that
 * isHasEnoughSpaceOnSD builds on getFreeSpaceOnSd and isFastClick keeps its state in the shared
 * static lastClickTime. The activity starters and contact queries catch every exception, so a
 * failure shows up only as no activity, a null name or a shorter list.
 */
package cn.cytanix.nemo.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;
import java.util.HashMap;

// 一些比较有关Android的实用工具
public class AndroidUtil {

	/**
	 * Time in milliseconds of the last isFastClick call, shared by all callers; it starts at 0, so
	 * the first call is never treated as fast.
	 */
	public static long lastClickTime = 0;

	private static final String TAG = "AndroidUtil";

	/**
	 * Threshold in whole megabytes; free space must exceed it, not merely equal it.
	 */
	private static final int FREE_SD_SPACE_NEEDED_TO_CACHE = 1;
	/**
	 * Bytes per megabyte, used to turn the block product into MB.
	 */
	private static int MB = 1024 * 1024;

	public static boolean isHasEnoughSpaceOnSD() {
		// Compares truncated MB: 1.9 MB free becomes 1, which is not above 1, so the result is
		// false.
		return getFreeSpaceOnSd() > FREE_SD_SPACE_NEEDED_TO_CACHE;
	}

	/**
	 * 判断屏幕触摸点是否在给定的view中
	 * 
	 * @param view
	 * @param event
	 * @return true表示在范围内，false表示不在范围内
	 */
	public static boolean isTouchInView(MotionEvent event, View view) {
		int[] location = new int[2];
		// Both the view position and the touch point are in screen coordinates, so the test does
		// not depend on the view's parent layout.
		view.getLocationOnScreen(location);

		float xRaw = event.getRawX();
		float yRaw = event.getRawY();

		// Edges count as inside; a view at screen x=100 with width 50 accepts rawX from 100 to 150
		// inclusive.
		return xRaw >= location[0] && xRaw <= location[0] + view.getWidth() && yRaw >= location[1] && yRaw <= location[1] + view.getHeight();
	}

	/**
	 * 根据指定context，返回该context所属的activity名字
	 * 
	 * @param context
	 * @return
	 */
	public static String getActivityName(Context context) {
		// Expects the Object.toString form pkg.MainActivity@1a2b and returns the text between the
		// last dot and the '@', here MainActivity; a string without '@' makes substring throw.
		String activityName = context.toString();
		int index1 = activityName.lastIndexOf(".");
		int index2 = activityName.indexOf("@");

		return activityName.substring(index1 + 1, index2);
	}

	/**
	 * 返回剩余SD卡， 单位为兆
	 * 
	 * @return
	 */
	public static int getFreeSpaceOnSd() {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// Available blocks times block size gives free bytes; doing it in doubles keeps the int
		// product from overflowing, and the cast truncates, so 2.7 MB reports 2.
		double sdFreeMB = ((double) stat.getAvailableBlocks() * (double) stat.getBlockSize()) / MB;
		return (int) sdFreeMB;
	}

	/**
	 * 快速启动一个Activity,不返回结果
	 * 
	 * @param context
	 * @param cls
	 * @param extras
	 */
	public static void goToActivity(Context context, @SuppressWarnings("rawtypes") Class cls, Bundle extras) {
		// Only this overload logs a failure through DebugUtil; the name-based overloads below drop
		// it silently.
		try {
			Intent intent = new Intent(context, cls);
			if (extras != null) {
				intent.putExtras(extras);
			}
			context.startActivity(intent);
		} catch (Exception e) {
			DebugUtil.printe(TAG, "goToActivity, Exception:" + e);
		}
	}

	/**
	 * 快速启动一个Activity,不返回结果
	 * 
	 * @param context
	 * @param packageName
	 * @param className
	 * @param extras
	 */
	public static void goToActivity(Context context, String packageName, String className, Bundle extras) {
		try {
			// An explicit component lets this open an activity by package and class name; a
			// failure such as no matching activity is swallowed.
			ComponentName componentName = new ComponentName(packageName, className);
			Intent intent = new Intent();
			intent.setComponent(componentName);
			if (extras != null) {
				intent.putExtras(extras);
			}
			context.startActivity(intent);
		} catch (Exception e) {
		}
	}

	/**
	 * 快速启动一个Activity
	 * 
	 * @param activity
	 * @param packageName
	 * @param className
	 * @param extras
	 * @param requestCode
	 */
	public static void goToActivityForResult(Activity activity, String packageName, String className, Bundle extras, int requestCode) {
		try {
			ComponentName componentName = new ComponentName(packageName, className);
			Intent intent = new Intent();
			intent.setComponent(componentName);
			if (extras != null) {
				intent.putExtras(extras);
			}
			// The result comes back to this activity's onActivityResult with the same requestCode.
			activity.startActivityForResult(intent, requestCode);
		} catch (Exception e) {
		}
	}

	/**
	 * 通过电话号码查联系人名
	 * 
	 * @param context
	 * @param where
	 *            电话号码
	 * @return 如果查询到，返回联系人名,找不到返回null
	 */
	@SuppressWarnings("deprecation")
	public static String getContactNameByPhone(Context context, String where) {
		String name = null;
		Cursor cursor = null;
		Cursor nameCursor = null;
		String key = null;
		try {
			ContentResolver resolver = context.getContentResolver();
			// First step: find the contact's lookup key in the phone table by exact equality of
			// data1, the number column, so a differently formatted number does not match.
			cursor = resolver.query(Phone.CONTENT_URI, new String[] { Phone.LOOKUP_KEY },// phone表中无name字段，所以查询联系人lookup key
					"data1 = ?", // 查询条件
					new String[] { where }, null);
			// 遍历结果，获取联系人名字
			if (cursor != null && cursor.moveToFirst()) {
				// Only the first matching phone row is used when several contacts share the
				// number.
				key = cursor.getString(0);
				// 以lookup字段为条件查询联系人名字
				nameCursor = resolver.query(Contacts.CONTENT_URI, new String[] { Contacts.DISPLAY_NAME }, "lookup = ?", new String[] { key }, null);
				if (nameCursor != null && nameCursor.moveToFirst()) {
					// 联系人名字
					name = nameCursor.getString(0);
				}
			}
		} catch (Exception e) {

		} finally {
			// Both cursors are closed on success and after a caught exception, in which case name
			// stays null.
			if (cursor != null) {
				cursor.close();
			}
			if (nameCursor != null) {
				nameCursor.close();
			}
		}

		return name;
	}

	/**
	 * 获取联系人电话，联系人名字，联系人名字拼音，首字母等。
	 * <p>
	 * 注意：该方法可能与消耗资源，因为会涉及到联表查询。
	 * 
	 * @param context
	 * @return ArrayList<CytanixMap>
	 */
	public static ArrayList<CytanixMap> getContacts(Context context, short nameKey, short phoneKey, short sortNameKey, short initialsKey) {
		ArrayList<CytanixMap> tels = new ArrayList<CytanixMap>();
		HashMap<String, String> map = new HashMap<String, String>();// 用于存放联系人表和电话表中的数据
		ContentResolver resolver = null;
		Cursor cursor = null;
		Cursor cursor2 = null;
		try {
			resolver = context.getContentResolver();
			// Builds lookup key to number; a contact with several numbers keeps only the last one
			// the cursor returns, since put overwrites.
			cursor = resolver.query(Phone.CONTENT_URI, new String[] { Phone.LOOKUP_KEY, Phone.NUMBER }, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				do {
					map.put(cursor.getString(0), cursor.getString(1));
				} while (cursor.moveToNext());
			}

			// Second pass walks every contact and joins it to the map by lookup key.
			cursor2 = resolver.query(Contacts.CONTENT_URI, new String[] { Contacts.LOOKUP_KEY, Contacts.DISPLAY_NAME, Contacts.SORT_KEY_ALTERNATIVE },
					null, null, null);
			if (cursor2 != null && cursor2.moveToFirst()) {
				do {
					String key = cursor2.getString(0);
					// Spaces are stripped from the display name; a null name or sort key throws,
					// which ends the whole scan and returns the contacts gathered so far.
					String displayName = cursor2.getString(1).replace(" ", "");
					String sortName = cursor2.getString(2);
					// The uppercased sort key is split on spaces into alternating syllable and
					// character tokens; only even positions are read, and an odd trailing token is
					// dropped by the length/2 bound.
					String[] alternativePartName = sortName.toUpperCase().split(" ");
					StringBuffer initials = new StringBuffer();
					// Takes the first letter of every syllable token; e.g. "ZHANG 张 SAN 三" yields
					// "ZS".
					for (int i = 0, len = alternativePartName.length / 2; i < len; i++) {
						if (alternativePartName[i * 2].length() > 0) {
							initials.append(alternativePartName[i * 2].charAt(0));
						}
					}
					String number = map.get(key);

					// Contacts with no number in the map are skipped.
					if (!TextUtils.isEmpty(number)) {
						CytanixMap cytanixMap = new CytanixMap();
						// The display name goes under nameKey and the number under phoneKey;
						// callers read them by these keys.
						cytanixMap.put(nameKey, displayName);
						cytanixMap.put(phoneKey, number);
						cytanixMap.put(sortNameKey, sortName.toUpperCase());
						cytanixMap.put(initialsKey, initials.toString());
						// The list receives a new CytanixMap built from the serialized bytes of
						// the one filled above.
						tels.add(new CytanixMap(cytanixMap.toByteArray()));
					}
				} while (cursor2.moveToNext());
			}

		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (cursor2 != null) {
				cursor2.close();
			}
		}
		return tels;
	}

	public static boolean isFastClick() {
		boolean result = false;
		long currentTime = System.currentTimeMillis();
		// After a call at t=1500, a call at 2000 returns true and one at 2400 returns false (900
		// ms); every call moves lastClickTime forward, fast or not.
		if ((currentTime - lastClickTime) < 800) {
			lastClickTime = currentTime;
			result = true;
		} else {
			lastClickTime = currentTime;
		}
		return result;
	}


	/**
	 * Reads an XML array resource and returns each item's resource id, with 0 for items that are
	 * not resource references.
	 */
	public static int[] getArrayIdsFromXml(Context context, int arrayResId) {
		TypedArray array = context.getResources().obtainTypedArray(arrayResId);
		int len = array.length();
		int[] colorIds = new int[len];

		for (int i = 0; i < len; i++)
			colorIds[i] = array.getResourceId(i, 0);
		// The TypedArray is recycled only after every id has been copied out.
		array.recycle();
		return colorIds;
	}
}

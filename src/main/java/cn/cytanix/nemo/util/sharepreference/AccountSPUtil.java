/*
 * Keeps per-account boolean, long, string and int values: each static accessor reopens the
 * account's own preference file through getSp, so values follow whichever account the application
 * reports at call time, and every put writes synchronously with commit.
 */
package cn.cytanix.nemo.util.sharepreference;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import cn.cytanix.nemo.util.base.BaseApp;

public class AccountSPUtil {

	public static final String TICKET_SHOPCODE = "ticket_shopCode";

	public static final String GUEST_SHOPCODE = "guest_shopCode";
	
	// key - 圈子工作第一次加载完毕
	public static final String CIRCLE_WORK_FIRSTLOAD = "circleWorkFirstLoad";
	
	// key - 圈子工作上次时间
	public static final String CIRCLE_WORK_MANK_TIME = "circleWorkMankTime";
	
	// key - 圈子排名第一次加载完毕
	public static final String CIRCLE_RANK_FIRSTLOAD = "circleRankFirstLoad";
	
	// key - 圈子消息第一次加载完毕
	public static final String CIRCLE_HOOK_FIRSTLOAD = "circleHookFirstLoad";

	// 每个账号使用单独的存储文件
	private static SharedPreferences getSp() {
		// The file name is rebuilt on each call from the current account code, e.g. code 1024
		// gives file account_1024, so switching accounts switches files without any reset here.
		BaseApp application = BaseApp.getApplication();
		long account = application.getAccountCode();
		return application.getSharedPreferences("account_" + account, android.content.Context.MODE_PRIVATE);
	}

	public static void putBoolean(String key, boolean value) {
		Editor editor = getSp().edit();
		editor.putBoolean(key, value).commit();
	}

	/**
	 * Missing keys read as false here, as 0 for getLong and getInt, and as an empty string for
	 * getString.
	 */
	public static boolean getBoolean(String key) {
		return getSp().getBoolean(key, false);
	}

	public static void putLong(String key, long value) {
		Editor editor = getSp().edit();
		editor.putLong(key, value).commit();
	}

	public static long getLong(String key) {
		return getSp().getLong(key, 0);
	}

	public static void putString(String key, String value) {
		Editor editor = getSp().edit();
		editor.putString(key, value).commit();
	}

	public static String getString(String key) {
		return getSp().getString(key, "");
	}
	
	public static void putInt(String key, int value) {
		Editor editor = getSp().edit();
		editor.putInt(key, value).commit();
	}
	
	public static int getInt(String key) {
		return getSp().getInt(key, 0);
	}

}

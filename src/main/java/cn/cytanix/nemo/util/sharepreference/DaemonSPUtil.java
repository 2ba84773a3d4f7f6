/*
 * Shares a creation flag and an account code through one file opened with MODE_MULTI_PROCESS, so
 * more than one process of the app can read what another wrote.
 */
package cn.cytanix.nemo.util.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import cn.cytanix.nemo.util.base.BaseApp;

public class DaemonSPUtil {

	private static SharedPreferences getDaemonSp() {
		return BaseApp.getApplication().getSharedPreferences("daemon", Context.MODE_MULTI_PROCESS);
	}

	// 守护进程是否已经创建
	public static boolean isDaemonCreated() {
		return getDaemonSp().getBoolean("create", false);
	}

	public static void setDaemonCreateFlag(boolean create) {
		Editor editor = getDaemonSp().edit();
		editor.putBoolean("create", create).commit();
	}

	// 守护进程使用的账号
	public static void setAccount(long accountCode) {
		Editor editor = getDaemonSp().edit();
		editor.putLong("account_code", accountCode).commit();
	}

	public static long getAccount() {
		// Returns 0 when no account has been stored yet.
		return getDaemonSp().getLong("account_code", 0);
	}

}

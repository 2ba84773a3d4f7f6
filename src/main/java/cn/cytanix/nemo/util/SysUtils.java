/*
 * Two lookups through Android system services: the activity manager's list of running processes is
 * searched for a pid to get its name, and the package manager gives the app's own version name.
 */
package cn.cytanix.nemo.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class SysUtils {

	/**
	 * The name of the running process with this pid, or null when it is not listed.
	 */
	public static String getProcessName(Context context, int pid) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
		// getRunningAppProcesses can return null, which is treated like a list without the pid.
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo process : processes) {
				if (process.pid == pid) {
					return process.processName;
				}
			}
		}
		return null;
	}

	/**
	 * The app's versionName, or "" when the package cannot be read.
	 */
	public static String getVersionName(Context context) {
		try {
			String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			return name == null ? "" : name;
		} catch (Exception e) {
			return "";
		}
	}
}

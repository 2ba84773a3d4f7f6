/*
 * Static accessors over the private "trace" SharedPreferences, which are opened through BaseApp's
 * application on each call. Every setter commits at once, so a value is on disk before the call
 * returns.
 */
package com.cytanix.app.daemon;

import android.content.Context;
import android.content.SharedPreferences;

import cn.cytanix.nemo.util.base.BaseApp;

/**
 * The running trace: its room, its create time and the last location fix, kept for TraceService
 * and the trace screens.
 */
public class TracePrefs {

	private static SharedPreferences getSp() {
		return BaseApp.getApplication().getSharedPreferences("trace", Context.MODE_PRIVATE);
	}

	public static double getLat() {
		// SharedPreferences has no double type, so coordinates are kept as their raw long bits. A
		// missing key gives bits 0, which reads back as 0.0.
		return Double.longBitsToDouble(getSp().getLong("lat", 0));
	}

	public static void setLat(double lat) {
		getSp().edit().putLong("lat", Double.doubleToLongBits(lat)).commit();
	}

	public static double getLng() {
		return Double.longBitsToDouble(getSp().getLong("lng", 0));
	}

	public static void setLng(double lng) {
		getSp().edit().putLong("lng", Double.doubleToLongBits(lng)).commit();
	}

	public static void setAccuracy(float accuracy) {
		getSp().edit().putFloat("accuracy", accuracy).commit();
	}

	public static long getCreateTime() {
		return getSp().getLong("create_time", 0);
	}

	public static void setCreateTime(long createTime) {
		getSp().edit().putLong("create_time", createTime).commit();
	}

	/**
	 * Returns 0 when no room has been stored.
	 */
	public static long getRoom() {
		return getSp().getLong("room", 0);
	}

	public static void setRoom(long room) {
		getSp().edit().putLong("room", room).commit();
	}
}

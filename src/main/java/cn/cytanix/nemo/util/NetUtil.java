/*
 * Answers connectivity questions through the system ConnectivityManager and WifiManager. A missing
 * service or no active network counts as not connected. isNetConnected uses the application
 * context from BaseApp; the other methods use the context passed in.
 */
package cn.cytanix.nemo.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import cn.cytanix.nemo.util.base.BaseApp;

public class NetUtil {

	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager == null ? null : manager.getActiveNetworkInfo();
	}

	public static boolean isNetConnected() {
		NetworkInfo info = activeNetwork(BaseApp.getApplication());
		return info != null && info.isConnected();
	}

	/**
	 * Whether the connection in use is Wi-Fi.
	 */
	public static boolean isWifiOpen(Context context) {
		NetworkInfo info = activeNetwork(context);
		// Connected mobile data gives false; only an active Wi-Fi connection counts.
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/**
	 * The device's Wi-Fi MAC address as the system reports it, or null.
	 */
	public static String getMacAddrStrFromWifiInfo(Context context) {
		// Taking WIFI_SERVICE from the application context keeps the manager from holding on to an
		// activity.
		WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = manager == null ? null : manager.getConnectionInfo();
		return info == null ? null : info.getMacAddress();
	}
}

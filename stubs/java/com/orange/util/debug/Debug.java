// Stand-in for the orange engine's debug log: writes to android.util.Log under the tag "orange".
package com.orange.util.debug;

import android.util.Log;

public class Debug {

	public static boolean DEBUG = false;

	public static void d(String pMessage) {
		Log.d("orange", pMessage);
	}

	public static void d(String pTag, String pMessage) {
		Log.d("orange", pTag + ": " + pMessage);
	}

	public static void e(String pMessage) {
		Log.e("orange", pMessage);
	}

	public static void e(String pTag, Throwable pThrowable) {
		Log.e("orange", pTag, pThrowable);
	}
}

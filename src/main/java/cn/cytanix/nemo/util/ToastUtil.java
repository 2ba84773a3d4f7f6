/*
 * Shows short or long toasts through one shared Toast held in a static field, cancelling whatever
 * is on screen before each new one so messages replace each other instead of queueing.
 */
package cn.cytanix.nemo.util;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import cn.cytanix.nemo.util.base.BaseApp;

public class ToastUtil {
	private static Toast mToast;

	/**
	 * Drops the shared reference without cancelling it; the next show call starts with a fresh
	 * Toast.
	 */
	public static void destroy() {
		mToast = null;
	}

	/**
	 * 图片弹窗
	 * 
	 * @param view
	 */
	public static void showPicToast(View view) {
		if (mToast != null) {
			mToast.cancel();
		}
		mToast = new Toast(BaseApp.getApplication());
		mToast.setDuration(Toast.LENGTH_SHORT);
		mToast.setView(view);
		mToast.setGravity(Gravity.CENTER, 0, 0);
		mToast.show();
	}

	/**
	 * 文本弹窗
	 * 
	 * @param resId
	 */

	public static void toast(int resId) {
		if (mToast != null) {
			mToast.cancel();
		}
		mToast = Toast.makeText(BaseApp.getApplication(), resId, Toast.LENGTH_SHORT);
		mToast.show();
	}

	public static void toast(String text) {
		if (mToast != null) {
			mToast.cancel();
		}
		mToast = Toast.makeText(BaseApp.getApplication(), text, Toast.LENGTH_SHORT);
		mToast.show();
	}

	public static void toast(String text, int duration) {
		// Null or whitespace-only text shows nothing; anything else goes through toast(String) as
		// a short toast.
		if (text != null && text.trim().length() > 0) {
			toast(text);
		}

	}

	public static void toastLong(String result) {
		if (mToast != null) {
			mToast.cancel();
		}
		mToast = Toast.makeText(BaseApp.getApplication(), result, Toast.LENGTH_LONG);
		mToast.show();
	}

}

/*
 * A Thread subclass, so work begins with start(); run catches only Exception, so an Error ends the
 * thread without any doInUI call. A new main-looper Handler is made on each run to deliver the
 * outcome.
 */
package cn.cytanix.nemo.util.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs doInWork once on its own thread, then doInUI on the main thread with what 0 and the result,
 * or what 1 and the exception when the work threw.
 */
public abstract class EasyThread extends Thread {

	protected abstract Object doInWork();

	protected abstract void doInUI(int what, Object result);

	@Override
	public void run() {
		int what;
		Object result;
		try {
			result = doInWork();
			what = 0;
		} catch (Exception e) {
			result = e;
			what = 1;
		}
		final int code = what;
		final Object data = result;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				doInUI(code, data);
			}
		});
	}
}

/*
 * Owns one HandlerThread for its lifetime: sendWorkMsg packs its arguments into a Message for the
 * worker's handler, which calls doInWork and posts the result to the main looper. Because the
 * looper handles one message at a time, work runs strictly in send order. destroy nulls the thread
 * and the handler, and both the send path and the posted UI step check for that.
 */
package cn.cytanix.nemo.util.thread;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

/**
 * One worker thread with a queue: each sendWorkMsg runs doInWork on the worker, in order, and its
 * result goes to doInUI on the main thread. The worker starts when the object is made.
 */
public abstract class EasyQueueThread {

	private final Handler mUiHandler = new Handler(Looper.getMainLooper());

	private HandlerThread mThread;

	private Handler mWorkHandler;

	public EasyQueueThread() {
		mThread = new HandlerThread(getClass().getSimpleName());
		mThread.start();
		mWorkHandler = new Handler(mThread.getLooper()) {
			@Override
			public void handleMessage(Message msg) {
				final Object result = doInWork(msg.what, msg.arg1, msg.arg2, msg.obj, msg.getData());
				mUiHandler.post(new Runnable() {
					@Override
					public void run() {
						// A result posted before destroy can still reach the main queue; this
						// check drops it once mThread is null.
						if (mThread != null) {
							doInUI(result);
						}
					}
				});
			}
		};
	}

	protected abstract Object doInWork(int what, int arg1, int arg2, Object obj, Bundle data);

	protected abstract void doInUI(Object result);

	/**
	 * Queues one piece of work; ignored after destroy.
	 */
	public void sendWorkMsg(int what, int arg1, int arg2, Object obj, Bundle data) {
		if (mWorkHandler == null) {
			return;
		}
		Message msg = mWorkHandler.obtainMessage(what, arg1, arg2, obj);
		if (data != null) {
			msg.setData(data);
		}
		mWorkHandler.sendMessage(msg);
	}

	/**
	 * Drops the waiting work and ends the worker; results still on their way are not delivered.
	 */
	public void destroy() {
		if (mThread != null) {
			mWorkHandler.removeCallbacksAndMessages(null);
			mThread.quit();
			mThread = null;
			mWorkHandler = null;
		}
	}
}

/*
 * Process-wide singleton that sends app-local broadcasts off the calling thread. Each public
 * sendCytanixBroadCast overload funnels into the private one, which queues a SendBroadcastTask on
 * a single-thread executor. With one worker, broadcasts go out one at a time in submission order.
 * A Bundle travels as a single extra under BROAD_CAST_RECEIVER_BUNDLE_RESULT_DATA.
 */
package cn.cytanix.nemo.util.broadcast;

import android.content.Intent;
import android.os.Bundle;

import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BroadCastSender {

	/**
	 * Extra name under which SendBroadcastTask stores the Bundle argument of a send.
	 */
	public static final String BROAD_CAST_RECEIVER_BUNDLE_RESULT_DATA = "broad_cast_receiver_bundle_result_data";
	private static BroadCastSender mBroadcastSender;
	private ExecutorService mExecutorService;
	private static final int POOL_SIZE = 1;

	private BroadCastSender() {
		mExecutorService = Executors.newFixedThreadPool(POOL_SIZE);
	}

	/**
	 * The unlocked null check skips locking once the instance exists; syncInit checks again under
	 * the class lock so only one sender is built.
	 */
	public static BroadCastSender getInstance() {
		if (mBroadcastSender == null) {
			syncInit();
		}
		return mBroadcastSender;
	}

	private static synchronized void syncInit() {
		if (mBroadcastSender == null) {
			mBroadcastSender = new BroadCastSender();
		}
	}
	
	public void destory() {
	}

	/**
	 * @param action 广播的action
	 */

	public void sendCytanixBroadCast(BroadcastAction action) {
		sendCytanixBroadCast(action,  null, null);
	}

	/**
	 * @param action 广播的action
	 * @param intent 广播的intent（不建议用intent传数据）
	 */

	public void sendCytanixBroadCast(BroadcastAction action, Intent intent) {
		sendCytanixBroadCast(action, intent, null);
	}

	/**
	 * @param action 广播的action
	 * @param bundle 广播的bundle（一般用bundle传数据）
	 */

	public void sendCytanixBroadCast(BroadcastAction action, Bundle bundle) {
		sendCytanixBroadCast(action,  null, bundle);
	}
	/**
	 * @param action 广播的action
	 * @param intent:附带的intent
	 * @param bundle:附带的bundle
	 */
	private void sendCytanixBroadCast(BroadcastAction action,  Intent intent, Bundle bundle) {
		// Once the executor is shut down, sends are dropped without notice.
		if(!mExecutorService.isShutdown()) {
			mExecutorService.execute(new SendBroadcastTask(this, intent, action, bundle));
		}
	}
}

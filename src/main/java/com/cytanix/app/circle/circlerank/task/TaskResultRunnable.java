/*
 * Main-thread half of a task run: it delivers the doWork result to onWorkDone and then wakes the
 * worker for the next queued message.
 */
package com.cytanix.app.circle.circlerank.task;

import android.os.Bundle;
import android.os.Message;

import cn.cytanix.nemo.util.debug.DebugUtil;

class TaskResultRunnable implements Runnable {

	final TaskHandler handler;
	final RankTask task;
	final int extra;
	final Object obj;
	final Bundle bundle;

	final Object result;

	TaskResultRunnable(TaskHandler handler, RankTask task, int extra, Object obj, Bundle bundle, Object result) {
		this.handler = handler;
		this.task = task;
		this.extra = extra;
		this.obj = obj;
		this.bundle = bundle;
		this.result = result;
	}

	@Override
	public void run() {
		if (handler.manager.released) {
			return;
		}
		try {
			// Exceptions are only logged, so the -1 message is still sent and the worker does not
			// stay busy.
			task.onWorkDone(extra, obj, bundle, result);
		} catch (Exception e) {
			DebugUtil.printe(getClass().getName(), "doInUI:" + e);
		}
		if (handler.manager.released) {
			return;
		}
		// Tell the worker to take the next queued message
		Message nextWork = Message.obtain();
		nextWork.what = -1;
		// Going to the front lets the worker drain pendingMessages before it handles raw messages
		// already waiting in its looper.
		handler.manager.workHandler.sendMessageAtFrontOfQueue(nextWork);
	}
}

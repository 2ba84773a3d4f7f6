/*
 * Serializes task execution on the worker looper so that only one task is in flight between its
 * doWork and its main-thread onWorkDone. Messages that arrive while busy are copied into the
 * manager's pendingMessages queue, and a what of -1 sent by TaskResultRunnable pops the next one.
 * Task instances are created lazily per class, attached and cached in taskInstances.
 */
package com.cytanix.app.circle.circlerank.task;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.cytanix.nemo.util.debug.DebugUtil;

import java.util.HashMap;
import java.util.PriorityQueue;

class TaskHandler extends Handler {

	final RankTaskManager manager;

	private boolean busy;

	private int queued;

	TaskHandler(RankTaskManager manager, Looper looper) {
		super(looper);
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		if (manager.released) {
			return;
		}
		if (msg == null) {
			return;
		}
		Message poll;
		// what == -1 means the previous task has finished; continue with the next queued message
		if (msg.what == -1) {
			if (manager.pendingMessages != null) {
				poll = manager.pendingMessages.poll();
				if (poll == null) {
					busy = false;
					return;
				}
			} else {
				busy = false;
				return;
			}
		} else {
			poll = msg;
			if (busy) {
				if (manager.pendingMessages == null) {
					manager.pendingMessages = new PriorityQueue<Message>(11, new MessageComparator(this));
				}
				// The looper recycles msg once handleMessage returns, so a copy is queued instead
				// of msg itself.
				Message obtain = Message.obtain();
				obtain.copyFrom(msg);
				// Numbered in dispatch order, so the queue hands the copies back in that order.
				obtain.what = ++queued;
				manager.pendingMessages.add(obtain);
				return;
			} else {
				busy = true;
			}
		}

		Class<? extends RankTask> clazz;
		try {
			clazz = manager.taskTypes.get(poll.arg1);
		} catch (IndexOutOfBoundsException e) {
			busy = false;
			return;
		}
		if (clazz == null) {
			busy = false;
			return;
		}
		if (manager.taskInstances == null) {
			manager.taskInstances = new HashMap<Class<? extends RankTask>, RankTask>();
		}
		RankTask rankTask = manager.taskInstances.get(clazz);
		if (rankTask == null) {
			try {
				// newInstance needs an accessible no-argument constructor; any failure clears busy
				// and drops the message.
				rankTask = clazz.newInstance();
				rankTask.attach(manager);
				manager.taskInstances.put(clazz, rankTask);
			} catch (Exception e) {
				busy = false;
				return;
			}
		}
		if (manager.released) {
			return;
		}
		try {
			final int msgType = poll.arg2;
			final Object msgObj = poll.obj;
			final Bundle msgData = poll.peekData();
			// busy stays true after this call until the posted runnable sends the -1 message; an
			// exception here clears busy instead.
			final Object workResult = rankTask.doWork(msgType, msgObj, msgData);
			if (manager.released) {
				return;
			}
			TaskResultRunnable run = new TaskResultRunnable(this, rankTask, msgType, msgObj, msgData, workResult);
			manager.mainHandler.postDelayed(run, manager.delayMillis);
		} catch (Exception e) {
			busy = false;
			DebugUtil.printe(getClass().getName(), "doInWork:" + e);
		}
	}
}

/*
 * Runs RankTask subclasses one at a time on a dedicated HandlerThread and posts their results to
 * the main looper. Subclasses list their task classes in registerTasks, and each task is addressed
 * by its index in that list. dispatch packs the index, request type, object and bundle into a
 * Message for the worker, and release stops the thread and empties every shared collection.
 */
package com.cytanix.app.circle.circlerank.task;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v4.util.LongSparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.PriorityQueue;

public abstract class RankTaskManager {

	Handler mainHandler;
	Handler workHandler;

	protected LongSparseArray<ListItem> itemMap;
	protected ArrayList<ListItem> itemList;
	ArrayList<Class<? extends RankTask>> taskTypes;
	HashMap<Class<? extends RankTask>, RankTask> taskInstances;

	PriorityQueue<Message> pendingMessages;

	protected AdapterListener listener;

	/**
	 * Delay applied when posting each result to the main thread; it defaults to 0.
	 */
	long delayMillis;
	boolean released;

	public RankTaskManager(AdapterListener listener) {
		this.listener = listener;
		itemMap = new LongSparseArray<ListItem>();
		itemList = new ArrayList<ListItem>();
		taskTypes = new ArrayList<Class<? extends RankTask>>();
		// This runs during superclass construction, so subclass field initializers have not run
		// yet when registerTasks is called.
		registerTasks(taskTypes);
		initHandlers();
	}

	private void initHandlers() {
		mainHandler = new Handler(Looper.getMainLooper());
		HandlerThread thread = new HandlerThread(this.getClass().getName());
		thread.start();
		workHandler = new TaskHandler(this, thread.getLooper());
	}

	public abstract void registerTasks(ArrayList<Class<? extends RankTask>> taskTypes);

	public void dispatch(Class<? extends RankTask> clazz, int requestType, Object requestObj, Bundle requestData) {
		if (released) {
			return;
		}
		// Unregistered classes are dropped silently, as are calls made after release.
		int taskType = taskTypes.indexOf(clazz);
		if (taskType < 0) {
			return;
		}
		Message msg = Message.obtain();
		msg.arg1 = taskType;
		msg.arg2 = requestType;
		msg.obj = requestObj;
		msg.setData(requestData);
		workHandler.sendMessage(msg);
	}

	public void release() {
		// The flag is set first so that the handler and any result runnables already running bail
		// out at their next check.
		released = true;
		mainHandler.removeCallbacksAndMessages(null);
		workHandler.removeCallbacksAndMessages(null);
		((HandlerThread) workHandler.getLooper().getThread()).quit();
		if (pendingMessages != null) {
			pendingMessages.clear();
		}
		if (taskInstances != null) {
			taskInstances.clear();
		}
		taskTypes.clear();
		itemList.clear();
		itemMap.clear();
	}
}

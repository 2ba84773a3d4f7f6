/*
 * Holds one client's broadcast-action registrations under a unique key, plus optional hooks that
 * run before the callback (IBroadcastMethod), as the callback (IBroadcastCallback) and after it
 * (IBroadcastProcess). registerBroad registers an ActionReceiver with the Context for an action
 * not yet present and records it in a map keyed by the action string. The three dispatch methods
 * fire a hook only for actions present in that map. unregisterBroad and unregisterAll first tear
 * down the action's executor state, either a named pool or the shared executor's entries for the
 * key, and then unregister the receiver.
 */
package cn.cytanix.nemo.util.broadcast;

import android.content.Context;
import android.content.IntentFilter;

import cn.cytanix.nemo.core.broadcast.ActionReceiver;
import cn.cytanix.nemo.core.broadcast.BroadcastExecutor;
import cn.cytanix.nemo.core.broadcast.BroadcastExecutorManager;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;

import java.util.HashMap;
import java.util.Map;

public class BaseBroadCastManager {

	final CytanixBroadCastManager manager;
	
	private Context mContext;
	private String mUniqueKey;
	private IBroadcastCallback mCallback;
	private IBroadcastMethod mMethod;
	private IBroadcastProcess mProcess;
	
	/**
	 * These keys gate every dispatch method: once an action is removed here, none of its hooks
	 * fire for this manager.
	 */
	private HashMap<String, ActionReceiver> mReceiverList; //注册的所有action   (key 是action的字符串)
	
	/**
	 * @param key 必须是唯一的值
	 * @param callback (不是必须的，这个参数可以为null...)
	 */
	BaseBroadCastManager(CytanixBroadCastManager broadCastManager, Context context, 
			String key, IBroadcastCallback callback) {
		this.manager = broadCastManager;
		this.mReceiverList = new HashMap<String, ActionReceiver>();
		this.mContext = context;
		this.mUniqueKey = key;
		this.mCallback = callback;
	}
	
	/**
	 * @param key 必须是唯一的值
	 * @param callback (不是必须的，这个参数可以为null...)
	 * @param method （不是必须的，用于做回调前的处理）
	 */
	BaseBroadCastManager(CytanixBroadCastManager broadCastManager, Context context, 
			String key, IBroadcastCallback callback, IBroadcastMethod method) {
		this.manager = broadCastManager;
		this.mReceiverList = new HashMap<String, ActionReceiver>();
		this.mContext = context;
		this.mUniqueKey = key;
		this.mCallback = callback;
		this.mMethod = method;
	}

	/**
	 * @param key 必须是唯一的值
	 * @param callback  (不是必须的，这个参数可以为null...)
	 * @param process (不是必须的，回调后的处理类…)
	 */
	private BaseBroadCastManager(CytanixBroadCastManager broadCastManager, Context context, 
			String key, IBroadcastCallback callback, IBroadcastProcess process) {
		this.manager = broadCastManager;
		this.mReceiverList = new HashMap<String, ActionReceiver>();
		this.mContext = context;
		this.mUniqueKey = key;
		this.mCallback = callback;
		this.mProcess = process;
	}
	
	 /**
	 * @param key 必须是唯一的值
	 * @param callback  (不是必须的，这个参数可以为null...)
	 * @param process (不是必须的，回调后的处理类…)
	 * @param method  (不是必须的，用于做回调前的处理）
	 */
	private BaseBroadCastManager(CytanixBroadCastManager broadCastManager, Context context, 
			String key, IBroadcastCallback callback, IBroadcastProcess process, IBroadcastMethod method) {
		this.manager = broadCastManager;
		this.mReceiverList = new HashMap<String, ActionReceiver>();
		this.mContext = context;
		this.mUniqueKey = key;
		this.mCallback = callback;
		this.mProcess = process;
		this.mMethod = method;
	}
	
	/**
	 * 负责回调前的处理
	 * @param action
	 * @param object
	 */
	final Object broadcastHandleMethod(BroadcastAction action, Object object) {
		// Yields null both when no pre-callback method was given and when the action is not
		// registered here.
		if(mMethod != null && mReceiverList.containsKey(action.getAction())) {
			return mMethod.broadcastHandleMethod(action, object);
		}
		return null;
	}
	
	/**
	 * 负责回调
	 * @param action
	 * @param object
	 */
	final void callback(BroadcastAction action, Object object) {
		// Skipped without error when no callback was given or the action is not, or is no longer,
		// registered here.
		if(mCallback != null && mReceiverList.containsKey(action.getAction())) {
			mCallback.broadcastCallback(action, object);
		}
	}

	/** 
	 * 负责回调后的处理
	 * @param action
	 * @param object
	 */
	final void process(BroadcastAction action, Object object) {
		// Same gate as callback: the processor runs only if one was given and the action is still
		// in the map.
		if(mProcess != null && mReceiverList.containsKey(action.getAction())) {
			mProcess.broadcastProcess(action, object);
		}
	}
	
	public <T extends AbsBroadTaskRunnable> BaseBroadCastManager registerBroad(BroadcastAction action) {
		// A repeat registration of the same action string is ignored, so the first receiver's task
		// class, pool flag and pool size stay in effect.
		if(!mReceiverList.containsKey(action.getAction())) {
			// No task class is passed; the receiver gets only the action and key, with no named
			// pool and a pool size of 0.
			ActionReceiver<T> receiver = new ActionReceiver<T>(action, mUniqueKey, false, 0);
			IntentFilter filter = new IntentFilter(action.getAction());
			mContext.registerReceiver(receiver, filter);
			synchronized(mReceiverList) {
				mReceiverList.put(action.getAction(), receiver);
			}
		}
		return this;
	}
	
	public <T extends AbsBroadTaskRunnable> BaseBroadCastManager registerBroad(BroadcastAction action, Class<T> c) {
		if(!mReceiverList.containsKey(action.getAction())) {
			// Same as the single-argument form, but the task class c is also handed to the
			// receiver.
			ActionReceiver<T> receiver = new ActionReceiver<T>(action, c, mUniqueKey, false, 0);
			IntentFilter filter = new IntentFilter(action.getAction());
			mContext.registerReceiver(receiver, filter);
			synchronized(mReceiverList) {
				mReceiverList.put(action.getAction(), receiver);
			}
		}
		return this;
	}
	
	/**
	 * @param useNamedPool 是否通过有名池来管理
	 * @param poolSize 有名池的线程数量
	 */
	public <T extends AbsBroadTaskRunnable> BaseBroadCastManager registerBroad(BroadcastAction action, Class<T> c, boolean useNamedPool, int poolSize) {
		// The pool flag is kept on the receiver, and unregistering later reads isUseNamedPool to
		// choose between removing the named pool and cancelling by key.
		if(!mReceiverList.containsKey(action.getAction())) {
			ActionReceiver<T> receiver = new ActionReceiver<T>(action, c, mUniqueKey, useNamedPool, poolSize);
			IntentFilter filter = new IntentFilter(action.getAction());
			mContext.registerReceiver(receiver, filter);
			synchronized(mReceiverList) {
				mReceiverList.put(action.getAction(), receiver);
			}
		}
		return this;
	}
	
	/**
	 * @param useNamedPool 是否通过有名池来管理
	 * @param poolSize 有名池的线程数量
	 */
	public <T extends AbsBroadTaskRunnable> BaseBroadCastManager registerBroad(BroadcastAction action, boolean useNamedPool, int poolSize) {
		// Named-pool variant that passes no task class to the receiver.
		if(!mReceiverList.containsKey(action.getAction())) {
			ActionReceiver<T> receiver = new ActionReceiver<T>(action, mUniqueKey, useNamedPool, poolSize);
			IntentFilter filter = new IntentFilter(action.getAction());
			mContext.registerReceiver(receiver, filter);
			synchronized(mReceiverList) {
				mReceiverList.put(action.getAction(), receiver);
			}
		}
		return this;
	}
	
	public void unregisterAll() {
		// Each receiver's executor state is found by a key built from the receiver's key and its
		// action name.
		for (Map.Entry<String, ActionReceiver> entry : mReceiverList.entrySet()) {
			ActionReceiver receiver = entry.getValue();
			// 先解除线程池和对应的任务队列，再注销广播
			String key = BroadcastExecutorManager.buildKey(receiver.getKey(), receiver.getActionName());
			if (receiver.isUseNamedPool()) {
				BroadcastExecutorManager.getInstance().removePool(key);
			} else {
				//非有名池的清除该广播对应的限制
				BroadcastExecutor.getInstance().cancelByKey(key);
			}
			// The receiver is unregistered only after its pool or queued work has been cleared.
			mContext.unregisterReceiver(receiver);
		}
		synchronized(mReceiverList) {
			mReceiverList.clear();
		}
		// Dropping the hooks and the Context ends this instance's use: any later registerBroad
		// call needs a Context to register with.
		this.mCallback = null;
		this.mProcess = null;
		this.mMethod = null;
		mContext = null;
	}
	
	/**
	 *功能说明：注销监听事件
	 */
	public BaseBroadCastManager unregisterBroad(BroadcastAction action) {
		// Does nothing for an action that was never registered here; returns this for chaining
		// either way.
		if(mReceiverList.containsKey(action.getAction())) {
			ActionReceiver receiver = mReceiverList.get(action.getAction());
			// 先解除线程池和对应的任务队列，再注销广播
			String key = BroadcastExecutorManager.buildKey(receiver.getKey(), action.getAction());
			if (receiver.isUseNamedPool()) {
				BroadcastExecutorManager.getInstance().removePool(key);
			} else {
				//非有名池的清除该广播对应的限制
				BroadcastExecutor.getInstance().cancelByKey(key);
			}
			mContext.unregisterReceiver(receiver);
			synchronized(mReceiverList) {
				mReceiverList.remove(action.getAction());
			}
		}
		return this;
	}
	
	public String getUniqueKey() {
		return mUniqueKey;
	}
}

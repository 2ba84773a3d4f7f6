/*
 * Receives broadcasts for one configured action and passes each intent, with the receiver's key,
 * task class and pool settings, to the shared CytanixBroadFactoryPool. That pool builds and
 * schedules the task away from the receiving thread.
 */
package cn.cytanix.nemo.core.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.cytanix.nemo.util.broadcast.AbsBroadTaskRunnable;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;

public class ActionReceiver<T extends AbsBroadTaskRunnable> extends BroadcastReceiver {

	private BroadcastAction action;
	
	private Class<T> taskClass = null;
	
	private String key;
	
	private boolean useNamedPool = false;
	
	private int poolSize;

	public ActionReceiver(BroadcastAction mAction, Class<T> mTaskClass, String key, boolean useNamePool, int poolSize) {
		this.action = mAction;
		this.taskClass = mTaskClass;
		this.key = key;
		this.useNamedPool = useNamePool;
		this.poolSize = poolSize;
	}

	/**
	 * Leaves taskClass null, so BroadcastTaskRunner loads the task class by the name the action
	 * returns from getTaskClassName.
	 */
	public ActionReceiver(BroadcastAction mAction, String key, boolean useNamePool, int poolSize) {
		this.action = mAction;
		this.key = key;
		this.useNamedPool = useNamePool;
		this.poolSize = poolSize;
	}
	
	/**
	 * 获取广播接收者的唯一标示
	 * @return
	 */
	public String getKey() {
		return key;
	}

	/**
	 * 处理intent数据
	 * 
	 * @param intent
	 */
	public void handleIntent(Intent intent) {
		CytanixBroadFactoryPool.getInstance().parseIntent(intent, action, taskClass, key, useNamedPool, poolSize);
	}
	
	/**
	 * 获取该广播接收者配的ACTION名称
	 * @return
	 */
	public String getActionName() {
		return action.getAction();
	}
	
	public boolean isUseNamedPool() {
		return useNamedPool;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Only forwards the intent, so the task is built and run on pool threads rather than
		// inside onReceive.
		handleIntent(intent);
	}

}

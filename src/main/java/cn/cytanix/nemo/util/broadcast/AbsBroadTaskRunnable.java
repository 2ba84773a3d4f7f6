/*
 * Abstract task for one received broadcast action: a subclass computes a result in handleData, and
 * run hands that result to the manager singleton's callback, addressed by this task's unique key
 * and action. Subclasses can also route a value through the pre-callback hook with handlerMethod
 * or the post-callback processor with onPostProcess. The key, bundle and intent come in through
 * setters, so they must be set before run.
 */
package cn.cytanix.nemo.util.broadcast;

import android.content.Intent;
import android.os.Bundle;

import cn.cytanix.nemo.core.task.BaseTask;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;

public abstract class AbsBroadTaskRunnable extends BaseTask implements Comparable<AbsBroadTaskRunnable> {

	private BroadcastAction mBroadaction = null;
	private String mUniqueKey;
	
	public AbsBroadTaskRunnable(BroadcastAction action) {
		this.mBroadaction = action;
	}
	
	@Override
	public int compareTo(AbsBroadTaskRunnable another) {
		// Every pair of tasks compares as equal, so any ordering built on this comparison puts no
		// task ahead of another.
		return 0;
	}
	
	protected Bundle mBundle; //action的Extras内容的接收参数
	protected Intent mIntent;
	
	@Override
	public void run() {
		Object object = handleData();
		callback(object);
	}
	
	public void setUniqueKey(String mUniqueKey) {
		this.mUniqueKey = mUniqueKey;
	}

	private void callback(Object object) {
		CytanixBroadCastManager.getInstance().callback(mUniqueKey, mBroadaction, object);
	}
	
	protected void onPostProcess(Object object) {
		CytanixBroadCastManager.getInstance().process(mUniqueKey, mBroadaction, object);
	}
	
	public void setmBundle(Bundle mBundle) {
		this.mBundle = mBundle;
	}
	
	public void setmIntent(Intent mIntent) {
		this.mIntent = mIntent;
	}
	
	public abstract Object handleData();
	
	protected Object handlerMethod(Object object) {
		return CytanixBroadCastManager.getInstance().broadHandleMethod(mUniqueKey, mBroadaction, object);
	}
}

/*
 * Handles a broadcast by returning the inherited mBundle field unchanged, so subclasses that keep
 * this handleData get the raw bundle as their result.
 */
package cn.cytanix.nemo.util.broadcast.factory;

import cn.cytanix.nemo.util.broadcast.AbsBroadTaskRunnable;

/**
 * @description 默认Bundle广播后台任务处理类,处该类的派生类如果不重写handleData会返回广播中的bundle
 */
public class DefaultBroadBundleTask extends AbsBroadTaskRunnable {

	public DefaultBroadBundleTask(BroadcastAction action) {
		super(action);
	}

	@Override
	public Object handleData() {
		return mBundle;
	}
}

/*
 * Handles a broadcast by returning the inherited mIntent field unchanged; BroadCastConstants
 * assigns it to several actions by class name.
 */
package cn.cytanix.nemo.util.broadcast.factory;

import cn.cytanix.nemo.util.broadcast.AbsBroadTaskRunnable;

/**
 * @description 默认广播后台任务处理类,处该类的派生类如果不重写handleData会返回广播中的intent
 */
public class DefaultBroadTask extends AbsBroadTaskRunnable {

	public DefaultBroadTask(BroadcastAction action) {
		super(action);
	}

	@Override
	public Object handleData() {
		return mIntent;
	}
}

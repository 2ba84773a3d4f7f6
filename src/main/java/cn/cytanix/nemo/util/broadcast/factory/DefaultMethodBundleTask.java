/*
 * Handles a broadcast by logging a line and then passing the inherited mBundle to handlerMethod,
 * returning whatever that call yields.
 */
package cn.cytanix.nemo.util.broadcast.factory;

import cn.cytanix.nemo.util.broadcast.AbsBroadTaskRunnable;
import cn.cytanix.nemo.util.debug.DebugUtil;

/**
 * @description 默认Bundle广播后台任务处理类,handleData会把广播中的bundle交给handlerMethod处理
 */
public class DefaultMethodBundleTask extends AbsBroadTaskRunnable {

	/**
	 * Uses the same tag text as DefaultMethodTask, so log lines from the two classes look alike.
	 */
	private static final String TAG = "DefaultMethodTask";

	public DefaultMethodBundleTask(BroadcastAction action) {
		super(action);
	}

	@Override
	public Object handleData() {
		DebugUtil.print(TAG, "handleData");
		return handlerMethod(mBundle);
	}
}

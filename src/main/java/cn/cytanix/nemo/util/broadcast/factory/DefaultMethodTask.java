/*
 * Handles a broadcast by logging a line and then passing the inherited mIntent to handlerMethod,
 * returning its result; it is the intent-based twin of DefaultMethodBundleTask.
 */
package cn.cytanix.nemo.util.broadcast.factory;

import cn.cytanix.nemo.util.broadcast.AbsBroadTaskRunnable;
import cn.cytanix.nemo.util.debug.DebugUtil;

/**
 * @description 默认广播后台任务处理类,handleData会把广播中的intent交给handlerMethod处理
 */
public class DefaultMethodTask extends AbsBroadTaskRunnable {

	private static final String TAG = "DefaultMethodTask";

	public DefaultMethodTask(BroadcastAction action) {
		super(action);
	}

	@Override
	public Object handleData() {
		DebugUtil.print(TAG, "handleData");
		return handlerMethod(mIntent);
	}
}

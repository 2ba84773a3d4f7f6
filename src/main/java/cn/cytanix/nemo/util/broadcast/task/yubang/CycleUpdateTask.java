/*
 * Processes a circle-update broadcast by handing the inherited mBundle to handlerMethod and
 * returning its result.
 */
package cn.cytanix.nemo.util.broadcast.task.yubang;

import cn.cytanix.nemo.util.broadcast.AbsBroadTaskRunnable;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;

/**
 * 圈子更新任务
 *
 */
public class CycleUpdateTask extends AbsBroadTaskRunnable {
	
	public CycleUpdateTask(BroadcastAction action) {
		super(action);
	}

	@Override
	public Object handleData() {
		return handlerMethod(mBundle);
	}
}

/*
 * Processes a letter-update broadcast by passing the inherited mBundle to handlerMethod and
 * returning its result, like DefaultMethodBundleTask but without the log line.
 */
package cn.cytanix.nemo.util.broadcast.task.letter;

import cn.cytanix.nemo.util.broadcast.AbsBroadTaskRunnable;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;

/**
 * 悦愁消息更新
 *
 */
public class LetterUpdateTask extends AbsBroadTaskRunnable {
	
	
	
	public LetterUpdateTask(BroadcastAction action) {
		super(action);
	}

	@Override
	public Object handleData() {
		return handlerMethod(mBundle);
	}
}

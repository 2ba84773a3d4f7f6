package cn.cytanix.nemo.logic.transmit;

import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Runs on the main looper to deliver one engine result to a LogicCallback. It checks isDestroy
 * again because the activity may finish after the post. A destroyed callback gets no calls;
 * otherwise callbackFinish runs even if an earlier step throws.
 */
class CallbackTask implements Runnable {

	final LogicCallback callback;
	final int stage;
	final int statusWord;
	final CytanixMap map;

	CallbackTask(LogicCallback callback, int stage, int statusWord, CytanixMap map) {
		this.callback = callback;
		this.stage = stage;
		this.statusWord = statusWord;
		this.map = map;
	}

	@Override
	public void run() {
		if (!callback.isDestroy()) {
			try {
				callback.callbackStart(stage, statusWord);
				callback.callbackProcess(statusWord, map);
			} catch (Exception e) {
				DebugUtil.printe("LogicCallback", "Exception:"+e);
			} finally {
				callback.callbackFinish();
			}
		}
	}
	
}

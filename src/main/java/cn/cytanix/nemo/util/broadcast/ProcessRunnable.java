/*
 * Runnable for one post-callback step: run passes the action and value to the given manager's
 * processor, which fires only if a processor was set and the action is registered.
 */
package cn.cytanix.nemo.util.broadcast;

import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;

class ProcessRunnable implements Runnable {
	
	final CytanixBroadCastManager manager;
	final BaseBroadCastManager item;
	final BroadcastAction action;
	final Object param;

	ProcessRunnable(CytanixBroadCastManager manager, BaseBroadCastManager item, BroadcastAction action, Object param) {
		this.manager = manager;
		this.item = item;
		this.action = action;
		this.param = param;
	}
	
	@Override
	public void run() {
		item.process(action, param);
	}

}

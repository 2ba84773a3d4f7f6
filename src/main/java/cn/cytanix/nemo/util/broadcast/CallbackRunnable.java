/*
 * Runnable for one callback delivery: run passes the action and value to the given manager's
 * callback, which fires only if that manager set a callback and registered the action.
 */
package cn.cytanix.nemo.util.broadcast;

import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;

class CallbackRunnable implements Runnable {
	
	final CytanixBroadCastManager manager;
	final BaseBroadCastManager item;
	final BroadcastAction action;
	final Object param;
	
	CallbackRunnable(CytanixBroadCastManager manager, BaseBroadCastManager item, BroadcastAction action, Object param) {
		this.manager = manager;
		this.item = item;
		this.action = action;
		this.param = param;
	}

	@Override
	public void run() {
		item.callback(action, param);
	}

}

/*
 * Posts itself every 1000 ms on the owner's handler, sending message 1 each time, until
 * owner.stopped is true.
 */
package com.cytanix.app.net.cache;

/**
 * 心跳发送器
 */
class Heartbeat implements Runnable {

	final VisibleItemPoller owner;
	
	Heartbeat(VisibleItemPoller owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if(!owner.stopped) {
			owner.handler.sendEmptyMessage(1);
			owner.handler.postDelayed(this, 1000);
		}
	}
}

/*
 * Unpacks one request intent when the executor runs it and hands the request to the engine loader.
 * It passes a BroadcastCallback that carries the request's flag, so the answer can be broadcast
 * back to the caller that is waiting for it.
 */
package cn.cytanix.nemo.logic.service;

import android.content.Intent;

import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class StartCommandTask implements Runnable {
	final LogicService service;
	final Intent intent;

	StartCommandTask(LogicService service, Intent intent) {
		this.service = service;
		this.intent = intent;
	}

	@Override
	public void run() {
		int ins = intent.getIntExtra("ins", 0);
		long flag = intent.getLongExtra("callback", 0);
		CytanixMap cytanixMap = (CytanixMap) intent.getSerializableExtra("map");
		DebugUtil.printd("LogicService", "onStartCommand, ins:" + ins + ", flag:" + flag);
		BaseApp.getEngineLoader().submit(0, ins, cytanixMap, new BroadcastCallback(this, flag));
	}
	
}

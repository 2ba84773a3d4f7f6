package cn.cytanix.nemo.logic.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class LogicReceiver extends BroadcastReceiver {

	final LogicHelper helper;
	
	LogicReceiver(LogicHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Only broadcasts carrying the callback action are handled; the flag is the timestamp key
		// sent with the request.
		if (intent != null && intent.getAction().equals(LogicHelper.ACTION_BROAD_CALLBACK)) {
			long flag = intent.getLongExtra("flag", 0);
			DebugUtil.printd("LogicHelper", ">>>>>>>>>>>>>>onReceive, Action:"+intent.getAction() + ", flag:" + flag);
			// A missing flag reads as 0 and finds no callback, so the broadcast is ignored. Each
			// request is answered once, so its callback is taken out of the map as it is delivered.
			EngineCallback callback = helper.callbacks.remove(flag);
			if (callback != null) {
				callback.callbackProcess(intent.getIntExtra("statusWord", -1), (CytanixMap) intent.getSerializableExtra("resultMap"));
				callback.callbackFinish();
			}
		}
	}

}

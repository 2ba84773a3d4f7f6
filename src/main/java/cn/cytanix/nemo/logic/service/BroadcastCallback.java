/*
 * Turns each engine result into a broadcast confined to the service's own package. The broadcast
 * is tagged with the request's flag, which LogicReceiver uses to find and remove the waiting
 * callback.
 */
package cn.cytanix.nemo.logic.service;

import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class BroadcastCallback extends EngineCallback {

	final StartCommandTask task;
	final long flag;

	BroadcastCallback(StartCommandTask task, long flag) {
		this.task = task;
		this.flag = flag;
	}

	@Override
	public void callbackFinish() {

	}

	@Override
	public void callbackProcess(int statusWord, CytanixMap resultMap) {
		Intent intent = new Intent(LogicHelper.ACTION_BROAD_CALLBACK);
		intent.setPackage(task.service.getPackageName());
		intent.putExtra("statusWord", statusWord);
		// Without a map the extra is absent, so LogicReceiver reads the result as null.
		if(resultMap != null){
			intent.putExtra("resultMap", resultMap);
		}
		intent.putExtra("flag", flag);
		task.service.sendBroadcast(intent);
	}

}

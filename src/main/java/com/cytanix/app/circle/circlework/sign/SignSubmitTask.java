/*
 * Sends one clock-in action: coordinates and time come from the ClockInfo, while the chosen type,
 * address and state come from the SignDialog. The request goes out with SignSubmitCallback, which
 * reports to the given SignResultDialog.
 */
package com.cytanix.app.circle.circlework.sign;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.icon.ClockInfo;

/** 提交打卡 */
class SignSubmitTask implements Runnable {
	
	final SignDialog owner;
	final ClockInfo info;
	final SignResultDialog callback;
	
	SignSubmitTask(SignDialog owner, ClockInfo info, SignResultDialog callback) {
		this.owner = owner;
		this.info = info;
		this.callback = callback;
	}

	@Override
	public void run() {
		CytanixMap params = new CytanixMap();
		params.put(177, info.start);
		params.put(178, info.end);
		params.put(50, info.time);
		params.put(718, "");
		// The dialog's fields are read when run executes, not when the task is built, so changes
		// made before it runs are included.
		params.put(662, owner.selectedType);
		params.put(658, owner.address);
		params.put(2580, owner.signState);
		CytanixApp.getEngineLoader().submit(0, InsWork.WORK_ACTION, params, new SignSubmitCallback(this));
	}
	
}

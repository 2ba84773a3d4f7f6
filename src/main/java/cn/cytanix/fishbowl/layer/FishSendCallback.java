/*
 * Turns the amount picked in the send dialog into a service request for the bowl shown in the
 * menu. FishSendResultCallback handles the reply.
 */
package cn.cytanix.fishbowl.layer;

import cn.cytanix.fishbowl.c.AmountSelectListener;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class FishSendCallback implements AmountSelectListener {

	final OpenSendDialogTask task;
	
	FishSendCallback(OpenSendDialogTask task) {
		this.task = task;
	}

	@Override
	public void onAmountSelected(int amount) {
		CytanixMap param = new CytanixMap();
		param.put(704, 1L);
		// currentId is read when the amount is chosen, so the recipient is the bowl shown at that
		// moment.
		param.put(1536, task.owner.currentId);
		param.put(2311, 767L);
		param.put(698, amount);
		task.owner.activity.requestService(1, 2293761, param, new FishSendResultCallback(this));
	}

}

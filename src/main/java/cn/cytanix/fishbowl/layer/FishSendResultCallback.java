/*
 * Maps the send request's result to a toast: 0 reports success, and 556, 522 and 542 each show a
 * failure message. Any other code shows nothing.
 */
package cn.cytanix.fishbowl.layer;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class FishSendResultCallback extends EngineCallback {
	final FishSendCallback owner;
	
	FishSendResultCallback(FishSendCallback owner){
		this.owner = owner;
	}
	
	@Override
	public void callbackProcess(int code, CytanixMap map) {
		if (code == 0) {
			// owner.task.owner is the BowlMenuLayer whose activity made the request.
			owner.task.owner.activity.toastOnUIThread("送鱼成功");
		} else if (code == 556) {
			owner.task.owner.activity.toastOnUIThread("认证失败");
		} else if (code == 522) {
			owner.task.owner.activity.toastOnUIThread("不是好友不能送");
		} else if (code == 542) {
			owner.task.owner.activity.toastOnUIThread("鱼数不够");
		}
	}
}

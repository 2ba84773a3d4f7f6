/*
 * Handles the reply to a dictionary request. Result codes 0 and 65637 both count as success, and
 * the list under key -30456 goes to the dialog's fish cache. Any other code shows a failure toast
 * with that code.
 */
package com.cytanix.app.cupboard;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class FishDictCallback extends EngineCallback {

	final FishCannonDialog owner;
	
	FishDictCallback(FishCannonDialog owner) {
		this.owner = owner;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap argument) {
		if (resultCode == 0
				|| resultCode == 65637) {
			if (null != argument && null != owner.infoCache) {
				ArrayList<CytanixMap> items = argument.getList_CytanixMap(-30456);
				owner.infoCache.loadFishInfo(items);
			}
		} else {
			ToastUtil.toast("获取鱼典数据失败", resultCode);
		}
	}
	
}

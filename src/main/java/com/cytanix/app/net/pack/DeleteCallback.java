/*
 * Handles the reply to a net delete. On code 522 it removes the clicked item from the activity's
 * list, refreshes the adapter and shows a toast. On 568 it only shows a toast, and any other code
 * is ignored.
 */
package com.cytanix.app.net.pack;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.boat.NetOrderInfo;

class DeleteCallback extends EngineCallback {
	
	final DeleteClickListener clickListener;
	final NetOrderInfo item;
	
	DeleteCallback(DeleteClickListener clickListener, NetOrderInfo item) {
		this.clickListener = clickListener;
		this.item = item;
	}
	
	@Override
	public void callbackProcess(int responseCode, CytanixMap result) {
		if (responseCode == 522) { // 删除成功
			for (int i = 0; i < clickListener.activity.packList.size(); i++) {
				// The comparison uses ==, so only that exact object is removed; if it is no longer
				// in the list, nothing is removed but the adapter still refreshes.
				if (clickListener.activity.packList.get(i) == item) {
					clickListener.activity.packList.remove(i);
					break;
				}
			}
			clickListener.activity.packAdapter.notifyDataSetChanged();
			clickListener.activity.toast("\u5220\u9664\u7f51\u6210\u529f");
		} else if (responseCode == 568) {// 删除失败
			clickListener.activity.toast("\u8010\u4e45\u5ea6\u8fd8\u6ca1\u7528\u5b8c\u65e0\u6cd5\u5220\u9664");
		}
	}
	
}

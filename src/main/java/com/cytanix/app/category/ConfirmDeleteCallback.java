/*
 * Handles the engine's reply to a delete sent from the praise-row popup: on result code 0 it
 * removes the tagged row from the adapter, refreshes the list and shows a toast.
 */
package com.cytanix.app.category;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ConfirmDeleteCallback extends EngineCallback {
	
	final ConfirmDeleteClickListener parent;
	final ItemTag tag;
	
	ConfirmDeleteCallback(ConfirmDeleteClickListener parent, ItemTag tag) {
		this.parent = parent;
		this.tag = tag;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap resultMap) {
		if (resultCode == 0) {
			try {
				// The adapter is reached through the long-click listener; a failure while removing
				// is caught, so the toast still appears.
				parent.parent.adapter.items.remove(tag.position);
				parent.parent.adapter.notifyDataSetChanged();
			} catch (Exception e) {
			}
			ToastUtil.toast("删除成功");
		}
	}
	
}

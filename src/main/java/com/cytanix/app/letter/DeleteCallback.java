/*
 * Finishes a server-side delete of one conversation. On error code 0 it drops the item from the
 * adapter's data source, refills the adapter's items from page 1 and redraws. Any other code shows
 * a delete-failed toast.
 */
package com.cytanix.app.letter;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.letter.data.LetterMessage;

class DeleteCallback extends EngineCallback {

	final DeleteClickListener parent;
	final LetterMessage item;
	
	DeleteCallback(DeleteClickListener parent, LetterMessage item) {
		this.parent = parent;
		this.item = item;
	}
	
	@Override
	public void callbackProcess(int errorCode, CytanixMap data) {
		if (errorCode == 0) {
			// The scroll reset comes before the list is rebuilt, in the same order as the local
			// delete path in DeleteClickListener.
			parent.adapter.resetScroll();
			parent.adapter.dataSource.removeByTarget(item.targetCode);
			parent.adapter.dataSource.fillList(1, parent.adapter.items);
			parent.adapter.notifyDataSetChanged();
		} else {
			ToastUtil.toast("删除失败");
		}
	}

}

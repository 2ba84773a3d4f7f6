/*
 * Engine reply for deletes sent by RankFiveAdapter.submitDelete: on result code 0 or 65792 it
 * removes the row at the stored position, refreshes the list and shows a toast.
 */
package com.cytanix.app.category;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class DeleteCallback extends EngineCallback {
	
	final RankFiveAdapter adapter;
	final int position;
	
	DeleteCallback(RankFiveAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap resultMap) {
		if (resultCode == 0 || resultCode == 65792) {
			try {
				adapter.items.remove(position);
				adapter.notifyDataSetChanged();
			} catch (Exception e) {
			}
			ToastUtil.toast("删除成功");
		}
	}
	
}

/*
 * Click handler for the delete button in the popup opened by DeleteLongClickListener: it builds a
 * request map from the pressed row's data, submits it to the engine with a ConfirmDeleteCallback,
 * then dismisses the popup.
 */
package com.cytanix.app.category;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.CytanixApp;

class ConfirmDeleteClickListener implements View.OnClickListener {
	
	final DeleteLongClickListener parent;
	final ItemTag tag;
	final CytanixMap map;
	
	ConfirmDeleteClickListener(DeleteLongClickListener parent, ItemTag tag, CytanixMap map) {
		this.parent = parent;
		this.tag = tag;
		this.map = map;
	}
	
	private void sendDelete(ItemTag tag, CytanixMap map) {
		// 构建删除数据请求
		final CytanixMap eMap = new CytanixMap();
		// Keys 656 and -32758 are copied from the row map, while -30432 is set to 4, where
		// RankFiveAdapter.submitDelete sends 1.
		eMap.put(-30432, 4L);
		eMap.put(656, map.getLong(656));
		eMap.put(-32758, map.getLong(-32758));
		CytanixApp.getEngineLoader().submit(0, InsInfo.INFO_GET_FIVERANK_UP, eMap, 
				new ConfirmDeleteCallback(this, tag));
	}

	@Override
	public void onClick(View v) {
		sendDelete(tag, map);
		parent.adapter.popupWindow.dismiss();
	}
}

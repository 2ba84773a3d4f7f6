/*
 * Turns a tap on a dictionary row into a chat dialog: it closes the list dialog, then opens the
 * chat with the row's values under keys 48, 55 and 256.
 */
package com.cytanix.app.cupboard;

import android.view.View;
import android.widget.AdapterView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

class ItemClickListener implements AdapterView.OnItemClickListener {

	final FishCannonDialog owner;
	
	ItemClickListener(FishCannonDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (null != owner.adapter) {
			CytanixMap data = owner.adapter.getItemAt(position);
			if (null != data) {
				owner.dismiss();
				long code = data.getLong(48);
				long iconCode = data.getLong(55);
				String name = data.getString(256);
				owner.showChatDialog(code, iconCode, name);
			}
		}
	}
	
}

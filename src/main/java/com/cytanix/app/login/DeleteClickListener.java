/*
 * Handles a tap on a history row's delete icon. The account at the bound position is sent under
 * key 5 with the ACCOUNT_DELETE instruction, and DeleteAccountCallback later removes that row. The
 * position is the one in effect when LoginHistoryAdapter last bound the row.
 */
package com.cytanix.app.login;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGeneral;

import com.cytanix.app.CytanixApp;

class DeleteClickListener implements View.OnClickListener {

	final LoginHistoryAdapter adapter;
	final int position;
	
	DeleteClickListener(LoginHistoryAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(5, adapter.dialog.accounts.get(position));

		CytanixApp.getEngineLoader().submit(4, InsGeneral.ACCOUNT_DELETE, cytanixMap, new DeleteAccountCallback(this));
	}
}

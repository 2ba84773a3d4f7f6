/*
 * Receives the invite-list reply started by SearchDialog.loadInviteList. On code 0 with data, it
 * stores the formatted key 651 list as the dialog's results, which filterResults later narrows,
 * and shows it all.
 */
package com.cytanix.app.invitefriend.search;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.invitefriend.Contacts.ContactFormatter;

class SearchCallback extends EngineCallback {

	
	final SearchDialog dialog;
	SearchCallback(SearchDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void callbackProcess(int code, CytanixMap data) {
		if (code == 0 && data != null) {
			dialog.results = data.getList_CytanixMap(651);
			dialog.results = ContactFormatter.format(dialog.results);
			dialog.searchAdapter.setItems(dialog.results);
		}
	}

}

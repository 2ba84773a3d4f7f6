/*
 * Receives the profile lookup that ContactListAdapter.loadCompanyType submits and sets the
 * adapter's companyType. The value defaults to 2 for any failure. Only when the bytes at key 50
 * decode to a reply whose uid equals groupId and whose nickname is not blank does it take the
 * upper four bits of typeH and also fill the cached string's fields.
 */
package com.cytanix.app.circle.circlework.contacts;

import cn.cytanix.nemo.logic.request.ExtendedProfileReply;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class EmployeeInfoCallback extends EngineCallback {
	
	final ContactListAdapter adapter;
	final CytanixString info;

	EmployeeInfoCallback(ContactListAdapter adapter, CytanixString info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void callbackProcess(int result, CytanixMap dataMap) {
		int companyType = 2;
		if (dataMap != null) {
			byte[] bytes = dataMap.getByteArray(50);
			if (bytes != null) {
				ExtendedProfileReply epr = new ExtendedProfileReply();
				epr.setData(bytes);
				if (adapter.groupId == epr.uid && epr.nickname != null && epr.nickname.trim().length() > 0) {
					// Takes the upper four bits; for example, typeH 0x6A gives 0x6A >> 4 = 6, and
					// 6 & 0x0F = 6.
					info.companyType = (epr.typeH >> 4) & 0x0F;
					info.nameThumb = epr.signature;
					info.setContent(epr.nickname);
					companyType = info.companyType;
				}
			}
		}
		// Runs for every result code, so a failed lookup still leaves 2 in the adapter.
		adapter.companyType = companyType;
	}
}

/*
 * Applies a reply describing one sub-account's message state. A positive code under key 48 is
 * matched against the activity's list. The first matching account is marked checked, so the
 * adapter shows its switch, and its open flag is set from key 660. A non-zero result code, a null
 * map or no match changes nothing.
 */
package com.cytanix.app.setup.vest;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class VestMessageStateCallback extends EngineCallback {
	
	final SetupVestMessageSetActivity activity;
	
	VestMessageStateCallback(SetupVestMessageSetActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap result) {
		if (resultCode == 0) {
			if (result != null) {
				long vestAccountCode = result.getLong(48);
				if (vestAccountCode > 0) {
					for (int i = 0; i < activity.subAccountList.size(); i++) {
						if (vestAccountCode == activity.subAccountList.get(i).accountCode) {
							activity.subAccountList.get(i).checked = true;
							long vestState = result.getLong(660);
							// Only 1 turns messages on; 0 and every other value leave them off.
							if (vestState == 0) {
								activity.subAccountList.get(i).open = false;
							} else if (vestState == 1) {
								activity.subAccountList.get(i).open = true;
							} else {
								activity.subAccountList.get(i).open = false;
							}
							activity.adapter.notifyDataSetChanged();
							break;
						}
					}
				}
			}
		}
	}

}

/*
 * Handles the person info reply. Failures show a toast built from the session's code label and the
 * status. On success it reads a place code to start loadPlace and a name to show in codeText.
 */
package com.cytanix.app.net.harvest;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PersonInfoCallback extends EngineCallback {
	
	final FishNetHarvestPersonFragment fragment;
	
	PersonInfoCallback(FishNetHarvestPersonFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void callbackProcess(int statusCode, CytanixMap dataMap) {
		// Both 0 and 65637 count as success; a null map on success does nothing.
		if (statusCode != 0 && statusCode != 65637) {
			ToastUtil.toast("获取" + fragment.session.getEntityIssuer().codeLabel + "失败", statusCode);
		} else if (dataMap != null) {
			fragment.loadPlace(dataMap.getLong(144));
			
			String name = dataMap.getString(3);
			// An empty name leaves codeText as laid out, and the view is checked for null before
			// use.
			if (DataUtil.isNotEmpty(name) && fragment.codeText != null) {
				fragment.codeText.setText(fragment.session.getEntityIssuer().codeLabel + ":" + name);
			}
		}
	}

}

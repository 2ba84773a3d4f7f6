/*
 * Receives the engine's icon reply for GroupHeadDialog. Codes 0 and 65637 with a result are both
 * accepted; the byte array at key -32761 is decoded into a bitmap and set on the dialog's image
 * view.
 */
package com.cytanix.app.group.detail;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class GroupHeadLoadCallback extends EngineCallback{

	final GroupHeadDialog dialog;
	
	GroupHeadLoadCallback(GroupHeadDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void callbackProcess(int errorCode, CytanixMap result) {
		if ((errorCode == 0 || errorCode == 65637) && result != null) {
			byte[] headData = result.getByteArray(-32761);
			// Null or empty data leaves the placeholder icon in place.
			if (headData != null && headData.length > 0) {
				dialog.headBitmap = BitmapUtil.getBitmap(headData);
				dialog.headView.setImageBitmap(dialog.headBitmap);
			}
		}
	}
	
}

/*
 * Runnable that puts the activity's file item bytes, key, account code and owner account into a
 * CytanixMap and submits it to the engine as a media-get request, with FileDownCallback handling
 * the reply.
 */
package com.cytanix.app.chat;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsMsg;

import com.cytanix.app.CytanixApp;

class FileDownRunnable implements Runnable {

	final ChatFileDownActivity activity;
	
	FileDownRunnable(ChatFileDownActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		try {
			CytanixMap entity = new CytanixMap();
			entity.put(-31736, activity.fileInfo.itemBytes);
			entity.put(-30444, activity.fileInfo.itemKey);
			entity.put(662, 2L);
			entity.put(17, activity.fileInfo.accountCode);
			entity.put(-30453, activity.fileInfo.ownerAccountE);
			CytanixApp.getEngineLoader().submit(0, InsMsg.Msg_Get_Media, entity, new FileDownCallback(this));
		} catch (Exception e) {
		}
	}
	
}

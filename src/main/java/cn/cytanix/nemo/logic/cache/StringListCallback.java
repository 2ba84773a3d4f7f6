/*
 * Handles the first step of a two-step name load. Records at key 651 are decoded as
 * `ProfileRecord`s and cached by their `createdAt` value, with note, digest, access mode and title
 * copied in. It then submits an `INFO_ALL_NAME` request whose reply goes to `StringCallback`.
 */
package cn.cytanix.nemo.logic.cache;

import cn.cytanix.nemo.logic.request.ProfileRecord;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import java.util.ArrayList;

class StringListCallback extends EngineCallback {
	
	final BitmapManager owner;
	
	StringListCallback(BitmapManager owner, boolean async) {
		super(async);
		this.owner = owner;
	} 

	@Override
	public void callbackProcess(int resultCode, CytanixMap dataMap) {
		if (dataMap != null) {
			ArrayList<byte[]> bytesList = dataMap.getList_ByteArray(651);
			if (bytesList != null && bytesList.size() > 0) {
				for (byte[] bytes : bytesList) {
					if (bytes == null) {
						continue;
					}
					
					ProfileRecord record = new ProfileRecord();
					record.setData(bytes);
					// A zero `createdAt` or a blank title leaves the record out of the cache.
					if (record.createdAt != 0 && record.title != null && record.title.trim().length() > 0) {
						CytanixString as = owner.getCytanixString(record.createdAt);
						as.nameThumb = record.note;
						as.sealArray = record.digest;
						as.sex = record.accessMode;
						as.setContentOnly(record.title);
					}
				}
			}
		}
		
		// The follow-up request is submitted even when `dataMap` is null or its list is empty, so
		// the second step of the name load always runs.
		CytanixMap map = new CytanixMap();
		map.put(-30430, 2L);
		BaseApp.getEngineLoader().submit(0, InsInfo.INFO_ALL_NAME, map, new StringCallback(this, true));
	}
	
}

/*
 * Handles an engine reply whose key 675 holds a list of byte records. Each record is decoded as a
 * `CardReply`, and its code, `rankA` and name are copied into the owner's cached `CytanixString`
 * for that account.
 */
package cn.cytanix.nemo.logic.cache;

import cn.cytanix.nemo.logic.request.CardReply;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class NumberedStringCallback extends EngineCallback {
	
	final BitmapManager owner;
	
	NumberedStringCallback(BitmapManager owner, boolean async) {
		super(async);
		this.owner = owner;
	} 

	@Override
	public void callbackProcess(int resultCode, CytanixMap dataMap) {
		if (dataMap != null) {
			ArrayList<byte[]> bytesList = dataMap.getList_ByteArray(675);
			if (bytesList != null && bytesList.size() > 0) {
				for (byte[] bytes : bytesList) {
					if (bytes == null) {
						continue;
					}
					
					CardReply record = new CardReply();
					record.setData(bytes);
					// Entries with a zero `accountId` or a blank name are skipped, so they never
					// create or overwrite a cache entry; `resultCode` is not checked.
					if (record.accountId != 0 && record.name != null && record.name.trim().length() > 0) {
						CytanixString as = owner.getCytanixString(record.accountId);
						as.nameThumb = record.code;
						as.num = record.info.rankA;
						as.setContentOnly(record.name);
					}
				}
			}
		}
	}
	
}

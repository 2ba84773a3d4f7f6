/*
 * Decodes the account records at key 1536 of a reply as `AccountRecord`s. It copies each name and
 * code into the `BitmapManager`'s cached `CytanixString` for that account id.
 */
package cn.cytanix.nemo.logic.cache;

import cn.cytanix.nemo.logic.request.AccountRecord;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class StringCallback extends EngineCallback {
	
	final StringListCallback owner;
	
	StringCallback(StringListCallback owner, boolean async) {
		super(async);
		this.owner = owner;
	} 

	@Override
	public void callbackProcess(int resultCode, CytanixMap dataMap) {
		if (dataMap != null) {
			ArrayList<byte[]> bytesList = dataMap.getList_ByteArray(1536);
			if (bytesList != null && bytesList.size() > 0) {
				for (byte[] bytes : bytesList) {
					if (bytes == null) {
						continue;
					}
					
					AccountRecord record = new AccountRecord();
					record.setData(bytes);
					if (record.accountId != 0 && record.name != null && record.name.trim().length() > 0) {
						// The `BitmapManager` is reached through the `StringListCallback` that
						// submitted this request; null entries, zero ids and blank names are
						// skipped.
						CytanixString as = owner.owner.getCytanixString(record.accountId);
						as.nameThumb = record.code;
						as.setContentOnly(record.name);
					}
				}
			}
		}
	}
	
}

/*
 * Handles an engine reply whose key 2049 holds byte records. Each record is decoded as a
 * `PlayerNameReply`, and its `firstName` and `lastName` are stored into the owner's cached
 * `CytanixString` entry.
 */
package cn.cytanix.nemo.logic.cache;

import cn.cytanix.nemo.logic.request.PlayerNameReply;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class PairStringCallback extends EngineCallback {
	
	final BitmapManager owner;
	
	PairStringCallback(BitmapManager owner, boolean async) {
		super(async);
		this.owner = owner;
	} 

	@Override
	public void callbackProcess(int resultCode, CytanixMap dataMap) {
		if (dataMap != null) {
			ArrayList<byte[]> bytesList = dataMap.getList_ByteArray(2049);
			if (bytesList != null && bytesList.size() > 0) {
				for (byte[] bytes : bytesList) {
					if (bytes == null) {
						continue;
					}
					
					PlayerNameReply record = new PlayerNameReply();
					record.setData(bytes);
					// The cache entry is looked up by `userId` and `createTime` together, so both
					// must be nonzero and the first name non-blank, or the record is ignored.
					if (record.userId != 0 && record.createTime != 0 && record.firstName != null && record.firstName.trim().length() > 0) {
						CytanixString as = owner.getCytanixString(record.userId, record.createTime);
						as.nameThumb = record.lastName;
						as.setContentOnly(record.firstName);
					}
				}
			}
		}
	}
	
}

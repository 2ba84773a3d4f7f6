package cn.cytanix.nemo.logic.cache;

import cn.cytanix.nemo.logic.request.CardReply;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

/**
 * Fills the name cache from CardReply entries under key 675, including the number. Records with id
 * 0 or blank text are skipped.
 */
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
					if (record.id != 0 && record.text != null && record.text.trim().length() > 0) {
						CytanixString as = owner.getCytanixString(record.id);
						as.nameThumb = record.thumb;
						as.num = record.detail.number;
						as.setContentOnly(record.text);
					}
				}
			}
		}
	}
	
}

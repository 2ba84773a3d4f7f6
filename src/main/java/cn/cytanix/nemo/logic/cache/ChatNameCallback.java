/*
 * Parses each byte array in the reply map into an ExtendedProfileReply, then writes its nickname
 * and signature into the host's name object for that uid.
 */
package cn.cytanix.nemo.logic.cache;

import cn.cytanix.nemo.logic.request.ExtendedProfileReply;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

/**
 * Applies extended profile replies to cached names keyed by one code only, which CytanixCache
 * stores under "0-" plus that code.
 */
class ChatNameCallback extends EngineCallback {
	
	final BitmapManager host;
	
	ChatNameCallback(BitmapManager host, boolean runInCurrentThread) {
		super(runInCurrentThread);
		this.host = host;
	}

	@Override
	public void callbackProcess(int error, CytanixMap data) {
		if (data != null) {
			// The error code is not checked, so any non-null map is processed; a missing or empty
			// list does nothing.
			ArrayList<byte[]> repliesData = data.getList_ByteArray(50);
			if (repliesData != null && repliesData.size() > 0) {
				CytanixString name;
				for (byte[] replyData : repliesData) {
					if (replyData != null) {
						ExtendedProfileReply myProfileReply = new ExtendedProfileReply();
						myProfileReply.setData(replyData);
						// Entries with uid 0 or a blank nickname such as "  " are skipped, which
						// leaves any name already cached for that uid untouched.
						if (myProfileReply.uid != 0 && myProfileReply.nickname != null && myProfileReply.nickname.trim().length() > 0) {
							name = host.getCytanixString(myProfileReply.uid);
							name.nameThumb = myProfileReply.signature;
							name.setContentOnly(myProfileReply.nickname);
						}
					}
				}
			}
		}
	}

}

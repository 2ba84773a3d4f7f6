/*
 * Parses each byte array in the reply map into a PlayerNameReply, then writes firstName as content
 * and lastName as nameThumb into the host's name object.
 */
package cn.cytanix.nemo.logic.cache;

import cn.cytanix.nemo.logic.request.PlayerNameReply;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

/**
 * Applies member name replies to cached name objects keyed by group and member code; host must
 * supply getCytanixString(long, long).
 */
class MemberNameCallback extends EngineCallback {

	final BitmapManager host;
	
	MemberNameCallback(BitmapManager host, boolean runInCurrentThread) {
		super(runInCurrentThread);
		this.host = host;
	}
	
	@Override
	public void callbackProcess(int error, CytanixMap data) {
		if (data != null) {
			// The error code is not checked, so any non-null map with a non-empty list is applied.
			ArrayList<byte[]> repliesData = data.getList_ByteArray(661);
			if (repliesData != null && repliesData.size() > 0) {
				CytanixString name;
				for (byte[] replyData : repliesData) {
					if (replyData != null) {
						PlayerNameReply peerReply = new PlayerNameReply();
						peerReply.setData(replyData);
						// Entries with a zero userId, a zero createTime or a blank firstName are
						// skipped. userId is passed as the first code and createTime as the
						// second.
						if (peerReply.userId != 0 &&peerReply.createTime != 0 && peerReply.firstName != null && peerReply.firstName.trim().length() > 0) {
							name = host.getCytanixString(peerReply.userId, peerReply.createTime);
							name.nameThumb = peerReply.lastName;
							name.setContentOnly(peerReply.firstName);
						}
					}
				}
			}
		}
	}

}

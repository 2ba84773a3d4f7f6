/*
 * Parses each byte array in the reply map into a BriefProfileReply, then writes title as content
 * and note as nameThumb into the host's name object for that uid.
 */
package cn.cytanix.nemo.logic.cache;

import cn.cytanix.nemo.logic.request.BriefProfileReply;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class ShareNameCallback extends EngineCallback {
	
	final BitmapManager host;
	
	ShareNameCallback(BitmapManager host, boolean runInCurrentThread) {
		super(runInCurrentThread);
		this.host = host;
	}

	@Override
	public void callbackProcess(int error, CytanixMap data) {
		if (data != null) {
			// Any non-null map is processed regardless of the error code. Entries with uid 0 or a
			// blank title are skipped, leaving the cached name unchanged.
			ArrayList<byte[]> repliesData = data.getList_ByteArray(10);
			if (repliesData != null && repliesData.size() > 0) {
				CytanixString name;
				for (byte[] replyData : repliesData) {
					if (replyData != null) {
						BriefProfileReply myProfileReply = new BriefProfileReply();
						myProfileReply.setData(replyData);
						if (myProfileReply.uid != 0 && myProfileReply.title != null && myProfileReply.title.trim().length() > 0) {
							name = host.getCytanixString(myProfileReply.uid);
							name.nameThumb = myProfileReply.note;
							name.setContentOnly(myProfileReply.title);
						}
					}
				}
			}
		}
	}

}

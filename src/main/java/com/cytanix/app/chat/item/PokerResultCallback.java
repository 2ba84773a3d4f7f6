/*
 * Handles the reply to the player's cards query made by JoinPokerChatItem. On success it decodes
 * the record, builds a table dialog and wires its OK button; otherwise it shows a toast.
 */
package com.cytanix.app.chat.item;

import cn.cytanix.nemo.logic.base.SyncRecord;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.poker.PokerTableDialog;

class PokerResultCallback extends EngineCallback {

	final JoinPokerChatItem owner;
	final ChatCommonData message;

	PokerResultCallback(JoinPokerChatItem parent, ChatCommonData chatData) {
		super();

		owner = parent;
		message = chatData;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap out) {
		if (null != out && resultCode == 0) {
			byte[] rawData = out.getByteArray(651);
			SyncRecord sync = new SyncRecord();
			sync.setData(rawData);
			byte[] rets = new byte[4];
			// Builds one value for each of indexes 0 to 3: a set opC bit gives 2, otherwise a set
			// opD bit gives 1, otherwise 0. For example, opC=1 and opD=6 give {2,1,1,0}.
			for (int i = 0; i < 4; i++) {
				byte opC = (byte) ((sync.opC >> i) & 1);
				byte opD = (byte) ((sync.opD >> i) & 1);
				rets[i] = (byte) (opC == 1 ? 2 : (opD == 1 ? 1 : 0));
			}
			PokerTableDialog dia = new PokerTableDialog(owner.chatController.getActivity(), 2);
			// The round number comes from balanceRecord.rank; for example, rank 3 shows "(第3局)".
			dia.setCountText("(第" + message.balanceRecord.rank + "局" + ")");
			long sit = owner.chatController.getChatParam().msgId;
			// The code returned by refreshSeats selects what the OK button does in
			// PokerResultClickListener.
			int type = dia.refreshSeats(sit, sync.stamps, rets);
			dia.setOkClickListener(new PokerResultClickListener(this, type, dia));
		} else {
			// A null map with code 0 also reaches this branch and toasts code 0. 0x700 gets a
			// fixed message of its own.
			if (resultCode == 0x700) {//结束
				ToastUtil.toast("该局比赛已结束");
			} else {
				ToastUtil.toast(null, resultCode);
			}
		}
	}

}

/*
 * Handles the reply to a type-4 resend: on status 0 it asks the host for a fresh outbox count
 * through updateRankState and broadcasts a map that describes the resent item with broadcast code
 * 12; other statuses are only logged.
 */
package com.cytanix.app.circle;

import android.os.Bundle;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.MsgRankConstants;

import com.cytanix.app.circle.circlerank.data.OutboxItem;

class ResendRankActionCallback extends EngineCallback {
	
	final OutboxItem item;
	final int groupId;
	final int rankType;
	final CircleRankOperation owner;
	
	ResendRankActionCallback(CircleRankOperation host, int groupId, int rankType, OutboxItem item) {
		this.owner = host;
		this.groupId = groupId;
		this.rankType = rankType;
		this.item = item;
	}

	@Override
	public void callbackProcess(int statusWord, CytanixMap resultMap) {
		DebugUtil.printd("BaseRankOperation", "resendRankAction, statusWord:" + Integer.toHexString(statusWord) + ", resultMap:" + resultMap);
		if (statusWord == 0) {
			// The broadcast map reports type 4 directly, since submitRank routes only type-4 items
			// to this callback.
			CytanixMap outbox = new CytanixMap();
			outbox.put(660, 2L);
			outbox.put(292, groupId);
			outbox.put(280, rankType);
			outbox.put(-30462, item.id);
			outbox.put(290, item.iconId);
			outbox.put(777, 4L);
			// rankType serves both as the state for updateRankState and as the cycle argument to
			// the broadcast.
			owner.updateRankState(rankType, groupId);
			// 消息广播通知
			Bundle bundle = new Bundle();
			bundle.putInt("rank_broadcast", 12);
			bundle.putSerializable("rank_msg", outbox);
			MsgRankConstants.sendCircleMsgBroadByCycle(rankType, groupId, bundle);
		}
	}

}

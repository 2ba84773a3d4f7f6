/*
 * Handles the reply to a rank send. On status 0 it updates the host's rank state, then broadcasts
 * type 12 with the sent message, then broadcasts type 10 with a map rebuilt from the outbox item.
 * Both broadcasts use the stored group and bar ids, and every reply is logged.
 */
package com.cytanix.app.circle;

import android.os.Bundle;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.MsgRankConstants;

import com.cytanix.app.circle.circlerank.data.OutboxItem;

class RankSendCallback extends EngineCallback {

	final int groupId;
	final int barId;
	final CytanixMap msg;
	final OutboxItem rankItem;
	final CircleRankOperation host;
	
	RankSendCallback(CircleRankOperation host, int groupId, int barId, CytanixMap msg, OutboxItem rankItem) {
		this.host = host;
		this.groupId = groupId;
		this.barId = barId;
		this.msg = msg;
		this.rankItem = rankItem;
	}
	
	@Override
	public void callbackProcess(int statusWord, CytanixMap resultMap) {
		if (statusWord == 0) {
			
			host.updateRankState(groupId, barId);
			
			Bundle bundle = new Bundle();
			bundle.putInt("rank_broadcast", 12);
			bundle.putSerializable("rank_msg", msg);
			MsgRankConstants.sendCircleMsgBroadByCycle(groupId, barId, bundle);
			
			CytanixMap paramsMap = new CytanixMap();
			paramsMap.put(290, rankItem.iconId);
			// An item of type 1 puts its senderId under this key; any other type puts its ownerId.
			paramsMap.put(-30461, rankItem.type == 1 ? rankItem.senderId : rankItem.ownerId);
			paramsMap.put(-32757, rankItem.senderId);
			paramsMap.put(-30453, rankItem.type);
			
			paramsMap.put(292, barId);
			paramsMap.put(-31728, groupId);
			
			// Type 10 is the same broadcast type DeleteMsgCallback sends, carrying this rebuilt
			// map instead of a message.
			Bundle bundleOutBox = new Bundle();
			bundleOutBox.putInt("rank_broadcast", 10);
			bundleOutBox.putSerializable("rank_msg", paramsMap);
			MsgRankConstants.sendCircleMsgBroadByCycle(groupId, barId, bundleOutBox);
		}
		DebugUtil.printd("BaseRankOperation", "getOutBoxCount, statusWord:" + Integer.toHexString(statusWord) + ", resultMap:" + resultMap);
	}
}

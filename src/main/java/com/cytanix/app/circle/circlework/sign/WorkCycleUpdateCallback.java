/*
 * When a work-cycle update returns state 0, refreshes the adapter and broadcasts the item's limit,
 * mark, itemCount and offset. Any non-zero state is ignored.
 */
package com.cytanix.app.circle.circlework.sign;

import android.os.Bundle;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.broadcast.BroadCastSender;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlework.icon.ClockInfo;

class WorkCycleUpdateCallback extends EngineCallback {

	final DetailAdapter owner;
	final ClockInfo item;
	
	WorkCycleUpdateCallback(DetailAdapter owner, ClockInfo item) {
		this.owner = owner;
		this.item = item;
	}
	
	@Override
	public void callbackProcess(int state, CytanixMap map) {
		if (state == 0) {
			owner.notifyDataSetChanged();
			//更新周期考勤榜单
			Bundle bundle = new Bundle();
			// The four item fields travel in a CytanixMap under numeric keys. That map is
			// serialized into the bundle as rank_msg, next to the value 20 under rank_broadcast.
			bundle.putInt("rank_broadcast", 20);
			CytanixMap msg = new CytanixMap();
			msg.put(48, item.limit);
			msg.put(-32750, item.mark);
			msg.put(701, item.itemCount);
			msg.put(269, item.offset);
			bundle.putSerializable("rank_msg", msg);
			BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionWorkCycleUpdateMsg, bundle);
		}
	}

}

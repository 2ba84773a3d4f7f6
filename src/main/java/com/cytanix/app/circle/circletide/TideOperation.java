/*
 * Builds request maps keyed by numeric field ids and submits each one to the app's engine loader,
 * with a callback matched to that request. The first argument to submit is 0 on every call.
 * Replies arrive through those callbacks, except for the fish grab, which uses the callback the
 * caller supplies.
 */
package com.cytanix.app.circle.circletide;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsRank;
import cn.cytanix.nemo.util.transmit.ins.InsTide;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.CircleRankOperation;
import com.cytanix.app.circle.circletide.model2.TideItem;
import com.cytanix.app.circle.circletide.model2.TideShare;

/**
 * Tide (entertainment circle, cycle type 1) requests: the unread mark, reading an item, its wave
 * and grabbing the wave's fish. Posting, comments, likes and deletes are the rank requests.
 */
public class TideOperation extends CircleRankOperation {

	/**
	 * Asks for the unread mark; the tide type goes only to the callback, which stores the first
	 * load for type 1.
	 */
	public void getTideMark(long from, int tideType) {
		CytanixMap map = new CytanixMap();
		map.put(290, from);
		map.put(669, 10L);
		map.put(292, tideType);
		CytanixApp.getEngineLoader().submit(0, InsRank.RANK_GET_MARK, map, new TideMarkCallback(this, tideType));
	}

	/** Marks the item as read, keyed like a rank entry by its main code. */
	public void requestRankMsg(TideItem item) {
		CytanixMap map = new CytanixMap();
		// Key 292 carries the passed tide type in getTideMark; here it is fixed at 1 as a long.
		map.put(292, 1L);
		map.put(48, item.mainCode);
		map.put(-32758, item.accountCode);
		map.put(671, item.seq);
		CytanixApp.getEngineLoader().submit(0, InsRank.RANK_GET_MSG, map, new RankMsgCallback(this));
	}

	/** Asks for the wave of a share; the waves come back as a broadcast. */
	public void requestWavaMsg(TideShare share) {
		CytanixMap map = new CytanixMap();
		// Only the main code is sent, and nothing is returned to the caller.
		map.put(-32750, share.mainCode);
		CytanixApp.getEngineLoader().submit(0, InsTide.TIDE_GET_WAVE, map, new WavaMsgCallback(this));
	}

	/** Grabs fish from the wave of the tide with this main code. */
	public void requestTideList(long mainCode, EngineCallback callback) {
		CytanixMap map = new CytanixMap();
		map.put(-32750, mainCode);
		// The result is handled by whatever callback the caller passes in.
		CytanixApp.getEngineLoader().submit(0, InsTide.TIDE_ENTITY_FISH, map, callback);
	}
}

/*
 * Sends the hand picked in the PokerDialog opened by SwipeResultAdapter.playPoker to the engine as
 * SWIPE_LAND_POKER_SET. The request carries the room id and status captured in the
 * RoomInfoResponse at draw time, the table id (the row's landCode) and the chosen card bytes.
 * PlayCardCallback handles the reply.
 */
package com.cytanix.app.swipe.adapter;

import cn.cytanix.nemo.logic.request.RoomInfoResponse;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsSwipe;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.poker.PokerDialog;
import com.cytanix.app.chat.poker.PokerHandCallback;

class PlayCardListener implements PokerHandCallback {

	final RoomInfoResponse info;
	final long tableId;
	final SwipeResultAdapter adapter;
	
	PlayCardListener(SwipeResultAdapter adapter, RoomInfoResponse info, long tableId) {
		this.adapter = adapter;
		this.info = info;
		this.tableId = tableId;
	}

	@Override
	public void onHandSubmit(byte[] byteCards, PokerDialog game) {
		CytanixMap param = new CytanixMap();
		param.put(50, info.roomId);
		param.put(689, info.status);
		param.put(338, tableId);
		param.put(662, 1L);
		param.put(651, byteCards);
		CytanixApp.getEngineLoader().submit(1, InsSwipe.SWIPE_LAND_POKER_SET, 
				param, new PlayCardCallback(this, game));
	}
	
}

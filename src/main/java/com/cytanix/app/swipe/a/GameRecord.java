/*
 * Decodes a game-result message from a keyed map. The record code yields the millisecond time. A
 * nested group supplies the state, seats and room code. A room object parsed from the group's byte
 * array supplies the sender and the amount.
 */
package com.cytanix.app.swipe.a;

import cn.cytanix.nemo.logic.request.RoomInfoResponse;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;

import java.io.Serializable;

public class GameRecord extends SwipeCallMsg implements Serializable {

	private static final long serialVersionUID = -4230724454958815589L;
	public RoomInfoResponse game;
	public long roomCode;
	public int[] seats;
	
	public int result; //0：本局赢 1：本局输
	
	@Override
	public void load(CytanixMap map) {

		//记录纸值
		recordCode = map.getLong(-32750);
		//记录纸code低32位为秒，高位含微秒，换算为毫秒
		time = ((recordCode & 0xffffffffL) * 1000L * 1000L + (recordCode >> 32 & 0xfffffL)) / 1000L;
		
		// As an example of the time conversion above, a low part of 1000 seconds and a microsecond
		// part of 250000 give (1000 × 1000000 + 250000) / 1000 = 1000250 ms.
		CytanixMap groupValue = map.getCytanixMap(650);
		handleState = (int) groupValue.getLong(52);
		// Sender and amount come from the parsed room data, so they must be read after setData.
		game = new RoomInfoResponse();
		game.setData(groupValue.getByteArray(651));
		seats = groupValue.getIntArray(696);
		roomCode = groupValue.getLong(338);

		senderCode = game.roomId;
		amount = game.codeC;
		// The account under key 48 is compared with the signed-in account: equal gives 0, and any
		// other value gives 1.
		result = groupValue.getLong(48) == CytanixApp.getInstance().getAccountCode() ? 0 : 1;
	}
}

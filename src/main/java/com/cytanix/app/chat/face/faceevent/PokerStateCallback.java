/*
 * Receives the game-state query result: code 0 opens the start-game dialog, code 527 with a map
 * updates the state dialog, and any other outcome shows a toast for the code.
 */
package com.cytanix.app.chat.face.faceevent;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PokerStateCallback extends EngineCallback {
	final PokerFaceHandler owner;

	PokerStateCallback(PokerFaceHandler owner) {
		this.owner = owner;
	}


	@Override
	public void callbackProcess(int code, CytanixMap map) {
		if (code == 0) {
			owner.showGameDialog();
		} else if (code == 527 && map != null) {
			owner.handleGameState(map);
		} else {
			ToastUtil.toast(null, code);
		}
	}
}

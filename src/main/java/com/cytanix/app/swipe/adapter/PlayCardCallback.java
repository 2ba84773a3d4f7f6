/*
 * Turns the engine reply to a played hand into a toast and closes the PokerDialog. Code 560 is the
 * only case that leaves the dialog open. Success, the other listed codes and any unknown code all
 * call dismissGame.
 */
package com.cytanix.app.swipe.adapter;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.poker.PokerDialog;

class PlayCardCallback extends EngineCallback {

	final PlayCardListener listener;
	final PokerDialog game;
	
	PlayCardCallback(PlayCardListener listener, PokerDialog game) {

		this.listener = listener;
		this.game = game;
	}

	@Override
	public void callbackProcess(int what, CytanixMap response) {
		if (what == 0) {
			ToastUtil.toast("出牌成功");
			game.dismissGame();
		} else if(what == 560) {
			ToastUtil.toast("不符合出牌规则");
		} else if(what == 555) {
			ToastUtil.toast("已出过牌");
			game.dismissGame();
		} else if (what == 517) {
			ToastUtil.toast("牌数据错误");
			game.dismissGame();
		} else if (what == 1792 
				|| what == 522) {
			ToastUtil.toast("牌局不存在");
			game.dismissGame();
		} else if (what == 532) {
			ToastUtil.toast("不是牌局参与者");
			game.dismissGame();
		} else {
			ToastUtil.toast("出牌失败");
			game.dismissGame();
		}
	}
}

/*
 * Opens the poker rule page, using the chat activity as context, when the underlined title of the
 * start-game dialog is tapped.
 */
package com.cytanix.app.chat.face.faceevent;

import android.view.View;

import com.cytanix.app.mall.MallUrls;

/**
 * 跳转商城
 *
 */
class MallOpenListener implements View.OnClickListener {
	final PokerFaceHandler owner;
	
	MallOpenListener(PokerFaceHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		MallUrls.openPoker13WaterRule(owner.getChatController().getActivity());
	}
}

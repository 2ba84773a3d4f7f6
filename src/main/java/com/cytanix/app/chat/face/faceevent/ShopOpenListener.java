/*
 * Opens the poker rule page when the underlined title of the reused game dialog is tapped, the
 * same action MallOpenListener performs.
 */
package com.cytanix.app.chat.face.faceevent;

import android.view.View;

import com.cytanix.app.mall.MallUrls;

class ShopOpenListener implements View.OnClickListener {
	final PokerFaceHandler owner;
	
	ShopOpenListener(PokerFaceHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		MallUrls.openPoker13WaterRule(owner.getChatController().getActivity());
	}
}

/*
 * Handles taps on rows of RoomCustomerMessageAdapter. The tapped view's tag must be a
 * LetterMessage, and only display type 121 is acted on. For that type it reads the goods code,
 * amount and giver from keyed data and builds a SwipeAcceptDialog with a thanks hint. It then
 * sends the accept request with an AcceptGiftCallback bound to this message and view.
 */
package com.cytanix.app.letter.message;

import android.view.View;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.CytanixString;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.letter.text.SwipeAcceptDialog;

class GiftThanksClickListener implements View.OnClickListener {
	final RoomCustomerMessageAdapter owner;
	
	GiftThanksClickListener(RoomCustomerMessageAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		if (!(tag instanceof LetterMessage)) {
			return;
		}
		LetterMessage message = (LetterMessage) tag;
		switch (message.displayType) {
		case 121:
			long goodsCode = CodeUtil.getRealFishCode(message.data.getLong(662));
			int tag2 = (int) message.data.getLong(698);
			long returnUser = message.data.getLong(50);
			CytanixString goodsName = CytanixApp.getInfoLoader().getName(goodsCode);
			CytanixString userName = CytanixApp.getInfoLoader().getName(returnUser);
			new SwipeAcceptDialog(owner.activity, goodsCode).setHint(userName + "送您一条" + tag2 + "g" + goodsName + "，以表谢意");
			// The dialog gets the converted code from getRealFishCode, while this request passes
			// key 662 as stored.
			owner.loader.updateStatus(returnUser, (int) message.data.getLong(656), tag2, message.data.getLong(662), new AcceptGiftCallback(this, message, v));
			break;
		}
	}
}

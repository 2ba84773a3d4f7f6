/*
 * Click listener bound to one message: it opens the mall gift-detail page for the message's
 * goodsCode from the owning GiftSystemAdapter's chat activity.
 */
package com.cytanix.app.chat.item;

import android.view.View;
import android.view.View.OnClickListener;

import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.mall.MallUrls;

/**
 * 点击查看礼物详情
 *
 */
class GiftDetailClickListener implements OnClickListener {

	final GiftSystemAdapter outer;
	final ChatCommonData Message;

	GiftDetailClickListener(GiftSystemAdapter outer, ChatCommonData message) {
		this.outer = outer;
		Message = message;
	}

	@Override
	public void onClick(View v) {
		MallUrls.openGift(outer.chatController.getActivity(), "giftDetail", Message.goodsCode);
	}
}

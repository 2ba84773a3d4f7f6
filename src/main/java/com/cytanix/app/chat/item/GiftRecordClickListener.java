/*
 * Click listener bound to one message. It opens GiftDetailActivity with a one-entry list holding
 * the message's goodsCode under key 48 and its accountCode under key 5. The activity is reached
 * through the owning GiftSystemAdapter's chat controller, and goodsCode is also passed on its own.
 */
package com.cytanix.app.chat.item;

import android.view.View;
import android.view.View.OnClickListener;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.gift.GiftDetailActivity;

import java.util.ArrayList;

/**
 * 点击查看送礼记录
 *
 */
class GiftRecordClickListener implements OnClickListener {

	final GiftSystemAdapter outer;
	final ChatCommonData Message;

	GiftRecordClickListener(GiftSystemAdapter outer, ChatCommonData message) {
		this.outer = outer;
		Message = message;
	}

	@Override
	public void onClick(View v) {
        ArrayList<CytanixMap> datas = new ArrayList<CytanixMap>();
		CytanixMap data = new CytanixMap();
		data.put(48, Message.goodsCode);
		data.put(5, Message.accountCode);
        datas.add(data);
        GiftDetailActivity.start(outer.chatController.getActivity(), datas, Message.goodsCode);
		
	}


}

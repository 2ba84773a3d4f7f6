/*
 * Renders a single gift message as an icon, a sentence with a gram amount and a name, and opens
 * GiftDetailActivity when the row is tapped. initHolder finds the three views and bindHolder fills
 * them. The untyped overrides cast to TextIconTextHolder, which newHolder supplies. Both the icon
 * and the name are looked up from goodsCode after CodeUtil.resetSubNumber.
 */
package com.cytanix.app.chat.item;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.layout.ChatMessageLayout;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.viewholder.TextIconTextHolder;
import com.cytanix.app.gift.GiftDetailActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class GiftSingleAdapter extends ChatMessageLayout {

	public GiftSingleAdapter(ChatContext chattingFrame, SparseArray layoutRegistry, int selfLayoutId, int otherLayoutId) {
		super(chattingFrame, layoutRegistry, selfLayoutId, otherLayoutId);
	}

	@Override
	public Object createHolder() {
		return newHolder();
	}

	@Override
	public void onItemClick(View v, ChatCommonData message) {
        ArrayList<CytanixMap> datas = new ArrayList<CytanixMap>();
		CytanixMap data = new CytanixMap();
		data.put(48,message.goodsCode);//礼物码
		data.put(5,message.extraLongB2);
		data.put(10, CodeUtil.resetSubNumber(message.goodsCode));//鱼
		data.put(675, chatController.getChatParam().msgId);
		data.put(25, message.seatCount);
        datas.add(data);
        GiftDetailActivity.start(chatController.getActivity(), datas, message.goodsCode);
		
	}
	
	public void bindHolder(ChatCommonData message, TextIconTextHolder holder, int layoutId) {
		CytanixApp.getInfoLoader().setIcon(holder.iconView, CodeUtil.resetSubNumber(message.goodsCode), R.drawable.ic_default);
		long accountCode = BaseApp.getApplication().getAccountCode();
		// The two sentences differ only by the "我" prefix for the current account's own messages;
		// an extraValueB of 20 ends the text with "20g".
		if (message.accountCode == accountCode) {
			holder.leftText.setText("我抚摸了该鱼崽" + message.extraValueB + "g");
		}else {
			holder.leftText.setText("抚摸了该鱼崽" + message.extraValueB + "g");
		}
		CytanixApp.getInfoLoader().setName(holder.rightText, CodeUtil.resetSubNumber(message.goodsCode), 0.0F);
	}

	@Override
	public void bindHolder(ChatCommonData message, Object holder, int layoutId) {
		bindHolder(message, (TextIconTextHolder)holder, layoutId);
	}

	public void initHolder(TextIconTextHolder holder, int layoutId, View convertView, ViewGroup parent) {
		holder.leftText = (TextView) convertView.findViewById(R.id.chat_gift_content_tv);
		holder.rightText = (TextView) convertView.findViewById(R.id.chat_gift_name_tv);
		holder.iconView = (ImageView) convertView.findViewById(R.id.chat_gift_iv);
	}
	
	@Override
	public void initHolder(Object holder, int layoutId, View convertView, ViewGroup parent) {
		initHolder((TextIconTextHolder) holder, layoutId, convertView, parent);
	}

	@Override
	public int getSelfLayoutId() {
		return R.layout.listitem_chat_gift_single_left;
	}

	@Override
	public int getOtherLayoutId() {
		return R.layout.listitem_chat_gift_single_right;
	}
	
    @Override
	public boolean onMessageLongClick(View v, ChatCommonData message) {
		// The long-click is reported as handled for every message of this type, with no
		// per-message check.
		return true;
	}

	public TextIconTextHolder newHolder() {
		return new TextIconTextHolder();
	}
}

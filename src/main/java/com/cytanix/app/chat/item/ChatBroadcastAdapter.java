/*
 * Renders broadcast chat messages as a row with a claim button, expression-parsed body text and a
 * fish image, and submits a claim when the button is tapped. The base layout asks for layout ids
 * and a holder. initHolder looks up the views and registers this object as the button's click
 * listener. bindHolder fills those views for each message and stores the message as the button's
 * tag, which onClick reads back.
 */
package com.cytanix.app.chat.item;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.face.ExpressionUtil;

import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.face.fish.FishFacePanel;
import com.cytanix.app.chat.viewholder.TextImageHolder;
import com.cytanix.app.chat.layout.BaseItemLayout;
import com.cytanix.app.chat.layout.ChatMessageLayout;
import com.cytanix.app.chat.message.ChatAwardHelper;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.heshan.jingwu.app.R;

public class ChatBroadcastAdapter extends ChatMessageLayout<TextImageHolder> implements View.OnClickListener {

	private float faceTextSize;
	
	public ChatBroadcastAdapter(ChatContext context, SparseArray<BaseItemLayout> array, int createTip, int beginTip) {
		super(context, array, createTip, beginTip);
		
		// Expression images in the body are sized from a string resource parsed as a float; a
		// non-numeric value throws NumberFormatException when the adapter is constructed.
		faceTextSize = Float.parseFloat(BaseApp.getApplication().getResources().getString(R.string.chat_face_static_size));
	}
	
	@Override
	public int getSelfLayoutId() {
		return R.layout.listitem_chat_broadcast_left;
	}

	@Override
	public int getOtherLayoutId() {
		return R.layout.listitem_chat_broadcast_right;
	}

	@Override
	public TextImageHolder createHolder() {
		return new TextImageHolder();
	}

	@Override
	public void initHolder(TextImageHolder holder, int pos, View convertView, ViewGroup parent) {
		holder.titleView = (TextView) convertView.findViewById(R.id.chat_jion_tv);
		holder.bodyView = (TextView) convertView.findViewById(R.id.chat_content_tv);
		holder.dateView = (TextView) convertView.findViewById(R.id.chat_title_tv);
		holder.imageView = (ImageView) convertView.findViewById(R.id.chat_fish_iv);
		holder.titleView.setOnClickListener(this);
	}

	@Override
	public void bindHolder(ChatCommonData data, TextImageHolder holder, int pos) { 
		// The tag carries the bound message to onClick, and each bind replaces it on recycled
		// rows.
		holder.titleView.setTag(data);
		holder.titleView.setEnabled(true); // convertView时需要复原
		// The button is hidden for the user's own messages; for others it is disabled with a gray
		// background when status is 1, and red otherwise.
		if (data.accountCode == chatController.getApp().getAccountCode()) {
			holder.titleView.setVisibility(View.GONE);
		} else {
			holder.titleView.setVisibility(View.VISIBLE);
			if (data.status == 1) {
				holder.titleView.setEnabled(false);
				holder.titleView.setBackgroundResource(R.drawable.btn_chat_broadcast_gray_selector);
			} else {
				holder.titleView.setBackgroundResource(R.drawable.btn_chat_namecard_red_selector);
			}
		}

		if (data.extraMap != null) {
			// 文字内容,要解析表情
			String content = data.extraMap.getString(658);
			holder.bodyView.setText(ExpressionUtil.getExpressionText(content, faceTextSize));
			// Keys 658 and 706 hold the text and a type; an unmatched type gets the broadcast icon
			// and leaves the dateView text as it was.
			long fishType = data.extraMap.getLong(706);
			if (fishType == FishFacePanel.TYPE_BROADCAST) {
				holder.imageView.setImageResource(R.drawable.ic_chat_broadcast_fish);
				holder.dateView.setText(chatController.getActivity().getResources().getString(R.string.chat_broadcast));
			} else if (fishType == FishFacePanel.TYPE_RICH) {
				holder.imageView.setImageResource(R.drawable.ic_chat_rich_fish);
				holder.dateView.setText(chatController.getActivity().getResources().getString(R.string.chat_rich));
			} else {
				holder.imageView.setImageResource(R.drawable.ic_chat_broadcast_fish);
			}
		}
	}

	@Override
	public boolean onMessageLongClick(View v, ChatCommonData data) {
		// A long click is handled only when the message sender allows editing this message.
		return chatController.getMessageSender().canEdit(data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.chat_jion_tv: 
			// This is the message stored by bindHolder; the award request also carries the chat's
			// msgId.
			ChatCommonData data = (ChatCommonData) v.getTag();
			new ChatAwardHelper().submitAwardReceive(data, chatController.getChatParam().msgId);
			break;
		default:
			break;
		}
	}

}

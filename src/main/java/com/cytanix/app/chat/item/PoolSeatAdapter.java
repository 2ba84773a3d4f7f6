/*
 * Renders one chat row for pool seat system messages. createView inflates a row or reuses one,
 * caching its view lookups in a PoolSeatHolder stored under the layout id tag. It then fills the
 * time header and the content text from the message at that position. Names come from the info
 * loader: member names when the chat's msgId has type 5, plain names otherwise. The adapter itself
 * is the click listener for every row, and each row's layout view carries its message as a tag,
 * which onClick reads back.
 */
package com.cytanix.app.chat.item;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.CytanixString;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.layout.AppItemLayout;
import com.cytanix.app.chat.layout.BaseItemLayout;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.pool.PoolMainActivity;
import com.cytanix.heshan.jingwu.app.R;

public class PoolSeatAdapter extends AppItemLayout implements View.OnClickListener{

	public PoolSeatAdapter(ChatContext chatContext, SparseArray<BaseItemLayout> layoutMap, int initPos) {
		super(chatContext, layoutMap, initPos);
	}

	@Override
	public View createView(int position, View convertView, ViewGroup parent, int viewType) {
		PoolSeatHolder holder;
		// A convertView is reused only if it carries this layout's holder under the layout-id key;
		// a recycled view from another row type lacks that tag and is replaced by a fresh
		// inflation.
		if (convertView == null || convertView.getTag(R.layout.listitem_chat_pool_system_seat) == null) {
			holder = new PoolSeatHolder(this);
			convertView = View.inflate(context, R.layout.listitem_chat_pool_system_seat, null);
			holder.timeTv = (TextView) convertView.findViewById(R.id.chat_time_tv);
			holder.contentTv = (TextView) convertView.findViewById(R.id.chat_content_tv);
			holder.nextIv = (ImageView) convertView.findViewById(R.id.chat_next_iv);
			holder.layoutView = convertView.findViewById(R.id.chat_pool_system_llyt);
			convertView.setTag(R.layout.listitem_chat_pool_system_seat, holder);
		} else {
			holder = (PoolSeatHolder) convertView.getTag(R.layout.listitem_chat_pool_system_seat);
		}
		
		// The message is looked up by position through the chat controller's top bar, so the
		// adapter keeps no list of its own.
		ChatCommonData message = chatController.getTopBar().getMessage(position);
		this.bindTime(message, holder);
		this.bindContent(holder, message);
		return convertView;
	}
	
	private void bindTime(ChatCommonData message, PoolSeatHolder holder) {
		if (message.enabled) {
			holder.timeTv.setVisibility(View.VISIBLE);
			holder.timeTv.setText(message.chatDateText);
		} else {
			holder.timeTv.setVisibility(View.GONE);
		}
	}
	
	private void bindContent(PoolSeatHolder holder, ChatCommonData message) {
		
		CytanixString msName;
		// The name for extraLongA4 is resolved once up front; each case below reuses msName and
		// looks up only the second name it needs.
		if(CodeUtil.getType(chatController.getChatParam().msgId) == 5){
			msName = CytanixApp.getInfoLoader().getMemberName(chatController.getChatParam().msgId, message.extraLongA4);
		}else{
			msName = CytanixApp.getInfoLoader().getName(message.extraLongA4);
		}
		
		switch (message.msgType) {
		case 33:
		case 34:
			// When extraLongA6 equals the current account, the text starts with msName alone;
			// otherwise the name for message.accountCode goes in front. Cases 35 and 36 follow the
			// same pattern with a different suffix.
			if (app.getAccountCode() == message.extraLongA6) {
				holder.contentTv.setText("" + msName + "\u7684\u9c7c\u5858\u62a2\u5ea7\u6210\u529f");
			} else {
				CytanixString peopleName_2;
				if(CodeUtil.getType(chatController.getChatParam().msgId) == 5){
					peopleName_2 = CytanixApp.getInfoLoader().getMemberName(chatController.getChatParam().msgId, message.accountCode);
				}else{
					peopleName_2 = CytanixApp.getInfoLoader().getName(message.accountCode);
				}
				holder.contentTv.setText(peopleName_2 + "" + msName + "\u7684\u9c7c\u5858\u62a2\u5ea7\u6210\u529f");
			}
			break;
		case 35:
		case 36:
			if (app.getAccountCode() == message.extraLongA6) {
				holder.contentTv.setText("" + msName + "\u7684\u9c7c\u5858\u62a2\u5ea7\u5931\u8d25");
			} else {
				CytanixString peopleName_4;
				if(CodeUtil.getType(chatController.getChatParam().msgId) == 5){
					peopleName_4 = CytanixApp.getInfoLoader().getMemberName(chatController.getChatParam().msgId, message.accountCode);
				}else{
					peopleName_4 = CytanixApp.getInfoLoader().getName(message.accountCode);
				}
				holder.contentTv.setText(peopleName_4 + "" + msName + "\u7684\u9c7c\u5858\u62a2\u5ea7\u5931\u8d25");
			}
			break;
		// Case 37 keys on extraLongA7 rather than extraLongA6, and the name put in front is that
		// account's name.
		case 37:
			if (app.getAccountCode() == message.extraLongA7) {//被挤
				holder.contentTv.setText("" + msName + "\u7684\u9c7c\u5858\u88ab\u6324\u8d70\u4e86");
			} else {
				CytanixString peopleName;
				if(CodeUtil.getType(chatController.getChatParam().msgId) == 5){
					peopleName = CytanixApp.getInfoLoader().getMemberName(chatController.getChatParam().msgId, message.extraLongA7);
				}else{
					peopleName = CytanixApp.getInfoLoader().getName(message.extraLongA7);
				}
				holder.contentTv.setText(peopleName + "" + msName + "\u7684\u9c7c\u5858\u88ab\u6324\u8d70\u4e86");
			}
			break;
		// Other msgType values set no text, so contentTv keeps whatever it held before.
		default:
			break;
		}
		
		//根据内容长度选择背景样式
		if(DataUtil.isNotEmpty(holder.contentTv.getText().toString()) && holder.contentTv.getText().toString().length() > 40){
			// A text of 41 characters gets bg_chat_pool_system_2; a text of 40 or fewer
			// characters, or an empty one, gets bg_chat_pool_system_3.
			holder.layoutView.setBackgroundResource(R.drawable.bg_chat_pool_system_2);
		}else{
			holder.layoutView.setBackgroundResource(R.drawable.bg_chat_pool_system_3);
		}
		
		//跳转到鱼塘
		holder.layoutView.setOnClickListener(this);
		// onClick reads the message back from this tag, so the tag must sit on the same view that
		// gets the listener.
		holder.layoutView.setTag(message);
	}
	
	//布局监听  跳转到鱼塘
	@Override
	public void onClick(View v) {
		// Only clicks from the pool layout view act; the message's extraLongA4 and extraLongA2 are
		// passed to PoolMainActivity.start along with two zeros.
		switch (v.getId()) {
		case R.id.chat_pool_system_llyt:
			ChatCommonData message = (ChatCommonData) v.getTag();
			PoolMainActivity.start(context, message.extraLongA4, message.extraLongA2, 0, 0);
			break;
		}
	}
}

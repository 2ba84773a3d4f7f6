/*
 * Builds the one-line system notice for fish added to a pool and makes the whole notice open that
 * pool. createView reuses the holder stored on a recycled view under the layout id or inflates a
 * new row. It then fetches the message for the position from the chat's top bar, attaches a
 * PoolAddFishClickListener for it and writes the text through bindSystemText. Names are looked up
 * as group member names when the chat code has type 5 and as plain names otherwise.
 */
package com.cytanix.app.chat.item;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.CytanixString;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.layout.AppItemLayout;
import com.cytanix.app.chat.layout.BaseItemLayout;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.heshan.jingwu.app.R;

/**
 * One-line system notice for message type 44, which records fish added to a pool. Other types set
 * no text, so a recycled row keeps its earlier text.
 */
public class PoolAddFishAdapter extends AppItemLayout implements View.OnClickListener {
	
	/**
	 * accountCode is the sender, extraLongA4 the pool owner and extraLongB7 the grams added.
	 */
	private void bindSystemText(PoolAddFishHolder holder, ChatCommonData item) {
		
		switch (item.msgType) {
		case 44:
			CytanixString ownerName;
			if (CodeUtil.getType(chatController.getChatParam().msgId) == 5) {// 是家族
				ownerName = CytanixApp.getInfoLoader().getMemberName(chatController.getChatParam().msgId, item.extraLongA4);
			} else {// 好友
				ownerName = CytanixApp.getInfoLoader().getName(item.extraLongA4);
			}
			// When the sender is the pool owner, one name is shown; otherwise both the sender and
			// the owner are named.
			if (item.accountCode == item.extraLongA4) {
				// extraLongB7 is turned into a string first so that the %3s slot receives text.
				holder.text.setText(String.format("%1s在鱼塘加鱼%3sg", ownerName, item.extraLongB7 + ""));
			} else {
				CytanixString senderName;
				if (CodeUtil.getType(chatController.getChatParam().msgId) == 5) {// 是家族
					senderName = CytanixApp.getInfoLoader().getMemberName(chatController.getChatParam().msgId, item.accountCode);
				} else {// 好友
					senderName = CytanixApp.getInfoLoader().getName(item.accountCode);
				}	
				// The digits in %1s, %2s and %3s are minimum widths, not argument positions, so
				// the arguments fill in order. With sender A, owner B and 5 grams the text is
				// A给B的鱼塘加鱼  5g, the 5 padded to three characters.
				holder.text.setText(String.format("%1s给%2s的鱼塘加鱼%3sg", senderName, ownerName, item.extraLongB7 + ""));
			}
			break;
		}
	}
	
	public PoolAddFishAdapter(ChatContext chatContext, SparseArray<BaseItemLayout> adapters, int position) {
		super(chatContext, adapters, position);
	}

	@Override
	public View createView(int position, View convertView, ViewGroup parent, int sign) {
		PoolAddFishHolder holder = null;
		// The holder is looked up under the layout id, so views from other layouts are inflated
		// afresh.
		if (convertView != null && convertView.getTag(R.layout.listitem_chat_pool_system2) != null) {
			holder = (PoolAddFishHolder) convertView.getTag(R.layout.listitem_chat_pool_system2);
		} else {
			holder = new PoolAddFishHolder(this);
			convertView = View.inflate(context, R.layout.listitem_chat_pool_system2, null);
			holder.text = (TextView) convertView.findViewById(R.id.chat_content_tv);
			holder.container = convertView.findViewById(R.id.chat_pool_system_llyt2);
			convertView.setTag(R.layout.listitem_chat_pool_system2, holder);
		}	
		// The message is fetched from the chat's top bar by position on every call, whether the
		// view is new or reused.
		ChatCommonData system = chatController.getTopBar().getMessage(position);
		// The click target is rebound on each call so it refers to the message at this position.
		holder.container.setOnClickListener(new PoolAddFishClickListener(this, system));

		bindSystemText(holder, system);
		return convertView;
	}
	
	@Override
	public void onClick(View v) {
	}

}

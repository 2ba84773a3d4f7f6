/*
 * Shows a chat row holding a fish icon and, only for messages from another account, a line with
 * the grams of fish received. createHolder, initHolder and bindHolder satisfy the untyped
 * ChatMessageLayout contract by making or casting an IconTextHolder and handing off to the
 * fish-specific methods. The views must therefore be found by initFishCanonHolder before
 * bindFishCanonHolder touches them. The fish code and gram count come from the message's extra
 * map, and the info loader sets both the placeholder icon and the real one.
 */
package com.cytanix.app.chat.item;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.viewholder.IconTextHolder;
import com.cytanix.app.chat.layout.ChatMessageLayout;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.heshan.jingwu.app.R;

public class FishCanonGainAdapter extends ChatMessageLayout {

	public FishCanonGainAdapter(ChatContext chatContext,
			SparseArray itemLayouts, int gravity, int chatArea) {
		super(chatContext, itemLayouts, gravity, chatArea);
	}

	@Override
	public Object createHolder() {
		return newFishCanonHolder();
	}
	
	public void bindFishCanonHolder(ChatCommonData info, IconTextHolder holder, int position) {
		// The text row stays hidden unless the block below finds a message sent by someone else.
		holder.container.setVisibility(View.GONE);
		// The placeholder icon is set first so a recycled row never keeps the previous fish icon.
		CytanixApp.getInfoLoader().setImageView(holder.iconView, R.drawable.ic_chat_fishcanon_load);
		if (info.extraMap != null) {
			// Key 706 carries the fish code and key 710 the gram count.
			CytanixApp.getInfoLoader().setIcon(holder.iconView, CodeUtil.getRealFishCode(info.extraMap.getLong(706)));
			long g = info.extraMap.getLong(710);
			// Only the receiver sees "you got g grams of fish"; for the sender's own message the
			// row stays hidden.
			if (info.accountCode != BaseApp.getApplication().getAccountCode()) {
				// For g = 250 the row reads 您获得250克鱼.
				holder.textView.setText("您获得"+ g + "克鱼");
				holder.container.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void bindHolder(ChatCommonData info, Object holder, int position) {
		// The cast relies on the holder having come from createHolder; any other type throws
		// ClassCastException.
		bindFishCanonHolder(info, (IconTextHolder) holder, position);
	}
	
	public void initFishCanonHolder(IconTextHolder holder, int position, View convertView, ViewGroup parent) {
		holder.iconView = (ImageView) convertView.findViewById(R.id.chat_fish_canon_iv);
		holder.textView = (TextView) convertView.findViewById(R.id.chat_fish_canon_text_tv);
		// All three ids must exist in both row layouts, because findViewById returns null
		// otherwise and binding then throws.
		holder.container = (LinearLayout) convertView.findViewById(R.id.chat_fish_canon_text_llyt);
	}

	@Override
	public void initHolder(Object holder, int position, View convertView, ViewGroup parent) {
		initFishCanonHolder((IconTextHolder) holder, position, convertView, parent);
	}

	@Override
	public int getSelfLayoutId() {
		return R.layout.listitem_chat_fish_canon_left;
	}

	@Override
	public int getOtherLayoutId() {
		return R.layout.listitem_chat_fish_canon_right;
	}

	@Override
	public boolean onMessageLongClick(View v, ChatCommonData info) {
		// The result is whatever the chat's message sender decides about forwarding this message.
		return chatController.getMessageSender().canForward(info);
	}
	
	public IconTextHolder newFishCanonHolder() {
		return new IconTextHolder();
	}
	
}

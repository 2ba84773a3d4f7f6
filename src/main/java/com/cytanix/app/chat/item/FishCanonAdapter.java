/*
 * Renders a chat row with an icon and one sentence built from the recipient's member name, an item
 * name and a gram amount, with the member name colored red. initHolder finds the icon and text
 * views, and bindHolder fills them from the message's extraMap. The untyped overrides cast to
 * IconTextHolder, which newHolder supplies through createHolder.
 */
package com.cytanix.app.chat.item;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.DataUtil;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.layout.ChatMessageLayout;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.viewholder.IconTextHolder;
import com.cytanix.heshan.jingwu.app.R;

public class FishCanonAdapter extends ChatMessageLayout {

	public FishCanonAdapter(ChatContext chattingFrame, SparseArray layoutRegistry, int selfLayoutId, int otherLayoutId) {
		super(chattingFrame, layoutRegistry, selfLayoutId, otherLayoutId);
	}

	@Override
	public Object createHolder() {
		return newHolder();
	}

	public void bindHolder(ChatCommonData message, IconTextHolder holder, int layoutId) {
		// The loading placeholder is set before the extraMap check, so a recycled row shows it
		// instead of an old icon, and it stays when extraMap is null.
		CytanixApp.getInfoLoader().setImageView(holder.iconView, R.drawable.ic_chat_fishcanon_load);
		if(message.extraMap != null){
			// The code read under key 706 is converted by getRealFishCode, and the result drives
			// both the icon and the fallback name.
			long fish = CodeUtil.getRealFishCode(message.extraMap.getLong(706));
			CytanixApp.getInfoLoader().setIcon(holder.iconView, fish);
			// The member is looked up by the chat's msgId and extraLongD3, and toString is called
			// directly on the lookup result.
			String memberName = CytanixApp.getInfoLoader().getMemberName(chatController.getChatParam().msgId, message.extraLongD3).toString();
			String name = message.extraMap.getString(256);
			// The name stored under key 256 wins; only an empty one falls back to the name looked
			// up for the converted code.
			if(DataUtil.isEmpty(name)){
				name = CytanixApp.getInfoLoader().getName(fish).toString();
			}
			long money = message.extraMap.getLong(710);
			SpannableString spanStr_all = new SpannableString("送给" + memberName + "一条" + name + money + "克");
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
			// The span covers exactly the member name. Example: with memberName "abc", start is 2
			// and end is 5, so characters 2 to 4 turn red. EXCLUSIVE_EXCLUSIVE keeps text inserted
			// at either edge uncolored.
			int start = "送给".length();
			int end = "送给".length() + memberName.length();
			spanStr_all.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.textView.setText(spanStr_all);
		}
	}
	
	@Override
	public void bindHolder(ChatCommonData message, Object holder, int layoutId) {
		bindHolder(message, (IconTextHolder)holder, layoutId);
	}

	public void initHolder(IconTextHolder holder, int layoutId, View convertView, ViewGroup parent) {
		holder.iconView = (ImageView) convertView.findViewById(R.id.chat_fish_canon_iv);
		holder.textView = (TextView) convertView.findViewById(R.id.chat_fish_canon_text_tv);
	}
	
	@Override
	public void initHolder(Object holder, int layoutId, View convertView, ViewGroup parent) {
		initHolder((IconTextHolder) holder, layoutId, convertView, parent);
	}

	@Override
	public int getSelfLayoutId() {
		return R.layout.listitem_chat_group_fish_canon_left;
	}

	@Override
	public int getOtherLayoutId() {
		return R.layout.listitem_chat_group_fish_canon_right;
	}
	
    @Override
	public boolean onMessageLongClick(View v, ChatCommonData message) {
		// Whether the long-click is handled depends on canRepeat for this message.
		return chatController.getMessageSender().canRepeat(message);
	}

	public IconTextHolder newHolder() {
		return new IconTextHolder();
	}
}

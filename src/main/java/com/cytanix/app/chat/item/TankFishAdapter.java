/*
 * Shows a chat row with a fish icon and a line built from the fish's name and extraValueB divided
 * by 1000. The fish code is derived from extraLongC11. A zero extraLongC11 uses a default tank
 * drawable and an empty name instead of asking the info loader.
 */
package com.cytanix.app.chat.item;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.DataUtil;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.viewholder.TextIconHolder;
import com.cytanix.app.chat.layout.ChatMessageLayout;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.heshan.jingwu.app.R;

public class TankFishAdapter extends ChatMessageLayout {

	public TankFishAdapter(ChatContext chatController, SparseArray itemLayouts, int ident, int layoutStyle) {
		super(chatController, itemLayouts, ident, layoutStyle);
	}

	@Override
	public Object createHolder() {
		return newHolder();
	}
	
	public void bindTankFish(ChatCommonData ncd, TextIconHolder holder, int position) {
		long fishCode = CodeUtil.getRealFishCode(ncd.extraLongC11);
		String tankName = null;
		// Only a non-zero extraLongC11 is looked up. Both the icon and the name come from the
		// derived fishCode, not from the raw value.
		if (ncd.extraLongC11 != 0) {
			CytanixApp.getInfoLoader().setIcon(holder.iconView, fishCode);
			tankName = CytanixApp.getInfoLoader().getName(fishCode).toString();
		} else {
			holder.iconView.setImageResource(R.drawable.ic_chat_tank_fish);
			tankName = "";
		}
		// Catches an empty name returned by the info loader so the text starts from an empty
		// string.
		if (DataUtil.isEmpty(tankName)) {
			tankName = "";
		}
		
		// The text for own and other accounts is built the same way, from the name and extraValueB
		// / 1000.
		if (ncd.accountCode == chatController.getApp().getAccountCode()) {
			holder.textView.setText(""+ tankName + (ncd.extraValueB / 1000) + "");
		} else {
			holder.textView.setText(""+ tankName + (ncd.extraValueB / 1000) + "");
		}
	}

	@Override
	public void bindHolder(ChatCommonData ncd, Object obj, int position) {
		bindTankFish(ncd, (TextIconHolder) obj, position);
	}

	public void findHolderViews(TextIconHolder holder, int position, View contentView, ViewGroup parent) {
		holder.textView = (TextView) contentView.findViewById(R.id.chat_content_tv);
		holder.iconView = (ImageView) contentView.findViewById(R.id.chat_tank_iv);
	}

	@Override
	public void initHolder(Object obj, int position, View contentView, ViewGroup parent) {
		findHolderViews((TextIconHolder) obj, position, contentView, parent);
	}

	@Override
	public int getSelfLayoutId() {
		return R.layout.listitem_chat_tank_fish_left;
	}

	@Override
	public int getOtherLayoutId() {
		return R.layout.listitem_chat_tank_fish_right;
	}
	
	@Override
	public boolean onMessageLongClick(View view, ChatCommonData message) {
		return chatController.getMessageSender().canShare(message);
	}

	public TextIconHolder newHolder() {
		return new TextIconHolder();
	}

}

/*
 * Builds the fish-count input dialog for a tapped fish icon. The icon's name becomes the title,
 * and the unit and input hints come from string resources. A FishCountConfirmListener checks the
 * count on OK, and a FishCountWatcher trims the input while it is typed. FaceEventHandler creates
 * one instance and reuses it for every fish icon.
 */
package com.cytanix.app.chat.face.faceevent;

import cn.cytanix.nemo.util.face.PageIcon;

import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.dialog.ChatActionDialog;
import com.cytanix.app.chat.layout.ChatHolder;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 输入鱼克点击的处理 - 输入一定数量鱼点
 *
 */
public class FishCountHandler extends ChatHolder {
	ChatContext chat;
	
	public FishCountHandler(ChatContext chat) {
		super(chat);
		
		this.chat = chat;
	}
	
	public void handleIcon(final PageIcon icon) {
		String title = icon.faceName;
		// A null name gives an empty title instead of passing null to the dialog.
		if (title == null) {
			title = "";
		}

		// 创建对话框
		final ChatActionDialog dialog = new ChatActionDialog(chat.getActivity(), 0);

		dialog.setTitleText(title);
		dialog.setHintTwoText(chat.getActivity().getString(R.string.chat_fishcanon_unit));
		dialog.setInputHint(chat.getActivity().getString(R.string.chat_fishcanon_input));
		
		dialog.setOkListener(new FishCountConfirmListener(this, dialog));
		dialog.addInputWatcher(new FishCountWatcher(this));
	}
}

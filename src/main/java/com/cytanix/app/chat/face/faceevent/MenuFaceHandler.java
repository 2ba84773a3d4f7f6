/*
 * Dispatches taps on menu icons by exact faceName to one of several actions: media-picker calls,
 * the fish dictionary, scenes or games panels, the contact-card picker, or the chat trace screen.
 * A name that matches no branch does nothing.
 */
package com.cytanix.app.chat.face.faceevent;

import android.content.Intent;
import android.os.Bundle;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.face.PageIcon;

import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.layout.ChatHolder;
import com.cytanix.app.chat.trace.ChatTraceActivity;
import com.cytanix.app.friendselect.SelectFriendActivity;

/**
 * 菜单点击的处理
 * 
 */
public class MenuFaceHandler extends ChatHolder {
	
	public MenuFaceHandler(ChatContext chat) {
		super(chat);
	}
	
	public void handleIcon(PageIcon icon) {
		if (icon.faceName.equals("图片")) {
			getChatController().getMediaPicker().clear();
		} else if (icon.faceName.equals("位置")) {
			getChatController().getMediaPicker().showMap();
		} else if (icon.faceName.equals("视频")) {
			getChatController().getMediaPicker().hideMap();
		} else if (icon.faceName.equals("名片")) {
			// The card picker receives the current chat's msgId under code, plus groupChat as type
			// when CodeUtil.getType returns 5; FaceCardSelectModel reads both back in parseBundle.
			Bundle b = new Bundle();
			b.putLong("code", getChatController().getChatParam().msgId);
			if (CodeUtil.getType(getChatController().getChatParam().msgId) == 5) {
				b.putString("type", "groupChat");
			}
			SelectFriendActivity.startSelectFriendActivity(getChatController().getActivity(), FaceCardSelectModel.class, b);
		} else if (icon.faceName.equals("鱼典")) {
			getChatController().getInputPanel().showFishDictionary();
		} else if (icon.faceName.equals("情景")) {
			getChatController().getInputPanel().showScenes();
		} else if (icon.faceName.equals("游戏")) {
			getChatController().getInputPanel().showGames();
		} else if (icon.faceName.equals("轨迹")) {
			Intent intent = new Intent(getChatController().getActivity(), ChatTraceActivity.class);
			// ChatTraceActivity receives the chat msgId as a long extra under chat_msg_data.
			intent.putExtra("chat_msg_data", getChatController().getChatParam().msgId);
			getChatController().getActivity().startActivity(intent);
		}
	}
}

/*
 * Static helpers that set up a chat screen. createChatActivity returns a new ChatFragment whatever
 * the extras are. createInputBar picks an input panel from the type of the chat parameter.
 * configureMenu fills a ChatData with a menu resource name, state 100 and fixed time, url and
 * extra values.
 */
package com.cytanix.app.chat.message;

import android.os.Bundle;

import cn.cytanix.nemo.logic.request.EntityInfo;
import cn.cytanix.nemo.util.CodeUtil;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.input.ChatEditPanel;
import com.cytanix.app.chat.input.ChatFragment;
import com.cytanix.app.chat.input.ChatInputPanel;
import com.cytanix.app.chat.input.FamilyEditPanel;
import com.cytanix.app.chat.layout.ChatActivityBase;
import com.cytanix.app.chat.layout.ChatInputBar;

/**
 * 聊天数据工厂<br/>
 * 
 *
 */
public class ChatFactory {

	public static ChatActivityBase createChatActivity(Bundle extras) {
		return new ChatFragment();
	}

	/**
	 * 根据参数创建不同的聊天窗口样式
	 * @param context
	 * @return 家的聊天窗口 or 新的聊天窗笔 or 聊天窗口
	 */
	public static ChatInputBar createInputBar(ChatContext context){
		// Type 4 gives FamilyEditPanel and type 5 gives ChatEditPanel. A null parameter or any
		// other type falls back to ChatInputPanel.
		ChatData chatData = context.getChatParam();
		if (chatData != null && chatData.type == 4){
			return new FamilyEditPanel(context);//家
		}else if (chatData != null && chatData.type == 5){
			return new ChatEditPanel(context);//新笔
		}
		return new ChatInputPanel(context);
	}
	public static void configureMenu(ChatData chatData) {
		if (chatData != null && chatData.type == 4) {
			chatData.state = 100;
			chatData.title = "menu_family";
		} else if (chatData != null && chatData.type == 5) {
			chatData.state = 100;
			chatData.title = "menu_family";
		} else {
			// When CodeUtil.getType of msgId is 5, the issuer's sceneRight, gameRight and
			// traceRight, each compared with 1, choose one of eight group menu names, and room
			// type 7 is treated as having no game right. Any other type gets menu_personal.
			if (CodeUtil.getType(chatData.msgId) == 5) {//群
				EntityInfo issuer = CytanixApp.getInstance().getEntityIssuer();
				if (issuer.sceneRight == 1){//有场景权
					if (issuer.gameRight == 1 && CodeUtil.getRoomType(chatData.msgId) != 7) {
						if (issuer.traceRight == 1){
							chatData.title = "menu_group";
						}else {
							chatData.title = "menu_group_no_trace";
						}
					} else {
						if (issuer.traceRight == 1){
							chatData.title = "menu_group_no_game";
						}else {
							chatData.title = "menu_group_no_game_trace";
						}
					}
				}else {
					if (issuer.gameRight == 1 && CodeUtil.getRoomType(chatData.msgId) != 7) {
						if (issuer.traceRight == 1){
							chatData.title = "menu_group_no_scene";
						}else {
							chatData.title = "menu_group_no_trace_scene";
						}
					} else {
						if (issuer.traceRight == 1){
							chatData.title = "menu_group_no_game_scene";
						}else {
							chatData.title = "menu_group_no_game_trace_scene";
						}
					}
				}
				chatData.state = 100;
			} else {//聊天
				chatData.state = 100;
				chatData.title = "menu_personal";
			}
		}

		// Applied on every path: time is copied from msgId, and url and extra get fixed names.
		chatData.time = chatData.msgId;
		chatData.url = "face_default";
		chatData.extra = "game";
	}
}

/*
 * Inserts a tapped face icon into the chat's input text field through FacePanel.insertFace;
 * FaceEventHandler uses it for icons whose level starts with face.
 */
package com.cytanix.app.chat.face.faceevent;

import cn.cytanix.nemo.util.face.PageIcon;

import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.layout.ChatHolder;
import com.cytanix.app.widgets.face.FacePanel;

/**
 * 表情处理类
 *
 */
public class FaceIconHandler extends ChatHolder {

	public FaceIconHandler(ChatContext chat) {
		super(chat);
	}
	
	public void handleIcon(PageIcon icon) {
		FacePanel.insertFace(icon, getChatController().getInputPanel().getInputEditText());
	}
}

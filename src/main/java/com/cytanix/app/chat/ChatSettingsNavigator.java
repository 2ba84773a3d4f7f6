/*
 * Opens the settings screen for the current chat when the top view is selected. Chats whose param
 * time has CodeUtil type 5 open the group detail screen, and all others open person chat settings;
 * both pass the param's msgId as the target.
 */
package com.cytanix.app.chat;

import android.content.Intent;
import android.view.View;

import cn.cytanix.nemo.util.CodeUtil;

import com.cytanix.app.chat.layout.ChatHolder;
import com.cytanix.app.chat.layout.ItemSelectListener;
import com.cytanix.app.chat.setting.PersonChatSetActivity;
import com.cytanix.app.group.detail.GroupDetailActivity;

// 消息窗顶部转群或转人
public class ChatSettingsNavigator extends ChatHolder implements ItemSelectListener {

    public ChatSettingsNavigator(ChatContext pContext) {
        super(pContext);
    }

    @Override
    public void onViewSelected(View view, int pos) {
        if (CodeUtil.getType(getChatController().getChatParam().time) == 5) {
            Intent intent = new Intent(getChatController().getActivity(), GroupDetailActivity.class);
            intent.putExtra("groupCode", getChatController().getChatParam().msgId);
            intent.putExtra("comeFrom", "ChatActivity");
            // Started for result with GRORP_DETAIL's ordinal, 12. The person branch uses
            // GRORP_CREATE's ordinal, 13.
            getChatController().getActivity().startActivityForResult(intent, ChatRequestCode.GRORP_DETAIL.ordinal());
        } else {
            Intent intent = new Intent(getChatController().getActivity(), PersonChatSetActivity.class);
            intent.putExtra("code", getChatController().getChatParam().msgId);
            getChatController().getActivity().startActivityForResult(intent, ChatRequestCode.GRORP_CREATE.ordinal());
        }
    }

}

/*
 * Avatar click handler shared by a message layout: it reads the message that bindContent stored in
 * the clicked view's tag and opens the sender's detail page by account code.
 */
package com.cytanix.app.chat.layout;

import android.view.View;

import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.message.ChatData;
import com.cytanix.app.friend.FriendHelper;

class AvatarClickListener implements View.OnClickListener {
    final ChatMessageLayout layout;

    AvatarClickListener(ChatMessageLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof ChatCommonData) {
            ChatData ct = layout.chatController.getChatParam();
            // The detail page is skipped only when a chat param exists and its type is 4 or 5.
            if ((ct == null || ct.type != 4) && (ct == null || ct.type != 5)) {
                FriendHelper.openDetailByCode(((ChatCommonData) tag).accountCode);
            }
        }
    }

}

/*
 * Handles the confirm tap for a recent chat, in the same steps as the group handler. It decodes
 * the model's image, sends it to chatId and dismisses the dialog. It then opens ChatActivity with
 * a ChatData whose msgId is chatId and finishes the current activity.
 */
package com.cytanix.app.ticket.select;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import cn.cytanix.nemo.util.BitmapUtil;

import com.cytanix.app.chat.ChatActivity;
import com.cytanix.app.chat.message.ChatData;
import com.cytanix.app.chat.message.MessageSender;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class RecentSendListener implements View.OnClickListener {

    final TicketSelectModel model;
    final long chatId;
    final ConfigurableDialog dialog;

    RecentSendListener(TicketSelectModel model, long chatId, ConfigurableDialog dialog) {
        super();
        this.model = model;
        this.chatId = chatId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Bitmap bitmap = BitmapUtil.getBitmap(model.mByteArrays);
        MessageSender messageSender = new MessageSender();
        messageSender.sendImage(bitmap, null, chatId);
        dialog.dismiss();
        Intent intent = new Intent(model.mActivity, ChatActivity.class);
        ChatData chatParam = new ChatData();
        chatParam.msgId = chatId;
        intent.putExtra("ChatParam", chatParam);
        model.mActivity.startActivity(intent);
        // Finishing after startActivity takes the picker off the back stack, so pressing back in
        // the chat does not return to it.
        model.mActivity.finish();
    }
}

/*
 * Handles the confirm tap for sending the model's image to one group chat. It decodes the model's
 * byte array into a Bitmap and sends it to chatId with a new MessageSender. It then dismisses the
 * dialog, opens ChatActivity on that chat and finishes the selecting activity.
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

class GroupSendListener implements View.OnClickListener {

    final TicketSelectModel model;
    final long chatId;
    final ConfigurableDialog dialog;

    GroupSendListener(TicketSelectModel model, long chatId, ConfigurableDialog dialog) {
        super();
        this.model = model;
        this.chatId = chatId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The bytes are TicketSelectModel.mByteArrays, which parseBundle fills from the "info"
        // entry. They are decoded again on every tap.
        Bitmap bitmap = BitmapUtil.getBitmap(model.mByteArrays);
        MessageSender messageSender = new MessageSender();
        messageSender.sendImage(bitmap, null, chatId);
        dialog.dismiss();
        Intent intent = new Intent(model.mActivity, ChatActivity.class);
        ChatData chatParam = new ChatData();
        chatParam.msgId = chatId;
        intent.putExtra("ChatParam", chatParam);
        model.mActivity.startActivity(intent);
        model.mActivity.finish();
    }
}

/*
 * Handles the confirm tap for a multi-person selection. It decodes the model's image once and
 * sends it to each of the first count entries of the list. For exactly one recipient it then opens
 * that chat; for more it shows a toast. Either way it finishes the activity.
 */
package com.cytanix.app.ticket.select;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.ChatActivity;
import com.cytanix.app.chat.message.ChatData;
import com.cytanix.app.chat.message.MessageSender;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

import java.util.ArrayList;

class MultiSendListener implements View.OnClickListener{

    final TicketSelectModel model;
    final int count;
    final ArrayList list;
    final ConfigurableDialog dialog;

    MultiSendListener(TicketSelectModel model, int count, ArrayList list, ConfigurableDialog dialog) {
        super();
        this.model = model;
        this.count = count;
        this.list = list;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Bitmap bitmap = BitmapUtil.getBitmap(model.mByteArrays);
        // Ends up holding the long under key 48 of the last entry sent to. With count 1 that is
        // the only recipient, and that chat is the one opened.
        long code = 0;
        // count is the list size taken when the dialog was built, so every entry present at that
        // time gets the image.
        for (int i = 0; i < count; i++) {
            CytanixMap map = (CytanixMap) list.get(i);
            code = map.getLong(48);
            MessageSender messageSender = new MessageSender();
            messageSender.sendImage(bitmap, null, code);
        }
        dialog.dismiss();
        if (count == 1) {//发送给一个人注意跳转到聊天室
            Intent intent = new Intent(model.mActivity, ChatActivity.class);
            ChatData chatParam = new ChatData();
            chatParam.msgId = code;
            intent.putExtra("ChatParam", chatParam);
            model.mActivity.startActivity(intent);
            model.mActivity.finish();
        } else {
            ToastUtil.toast("发送成功");
            model.mActivity.finish();
        }
    }
}

/*
 * Long-click handler for a message's content view that chooses its behaviour by sendTime.
 */
package com.cytanix.app.chat.layout;

import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.app.chat.message.ChatCommonData;

class MessageLongClickListener implements View.OnLongClickListener {
    final ChatMessageLayout layout;

    final ChatCommonData message;

    MessageLongClickListener(ChatMessageLayout layout, ChatCommonData message) {
        this.layout = layout;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View view) {
        // sendTime 10 defers to checkMessage and 4 to onMessageLongClick; any other value shows a
        // toast and consumes the event.
        if (message.sendTime == 10) {
            return layout.checkMessage(message);
        } else if (message.sendTime == 4) {
            return layout.onMessageLongClick(view, message);
        } else {
            ToastUtil.toast("消息还未返回报告，请稍候再试");
        }
        return true;
    }
}

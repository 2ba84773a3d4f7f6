/*
 * Handles a stop-signup reply and also updates the given button and container. On status 0 or 574
 * the button is disabled, grayed and relabeled with the activity-end string, and the container is
 * made visible. Status 1795 only toasts and sends state, and other statuses only toast.
 */
package com.cytanix.app.chat.message;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class StopSignupUiCallback extends EngineCallback {

    final ChatAwardHelper host;
    final Button button;
    final LinearLayout container;
    final ChatCommonData message;

    StopSignupUiCallback(ChatAwardHelper host, Button button, LinearLayout container, ChatCommonData message) {
        this.host = host;
        this.button = button;
        this.container = container;
        this.message = message;
    }

    @Override
    public void callbackProcess(int status, CytanixMap results) {
        switch (status) {
            case 0:
                ToastUtil.toast("停止报名成功");
                // These calls modify Android views, so this callback has to run on the main
                // thread.
                button.setEnabled(false);
                button.setBackgroundResource(R.drawable.btn_chat_gray);
                // The label is read from the application's resources rather than the button's own
                // context.
                button.setText(BaseApp.getApplication().getResources().getString(R.string.chat_award_activity_end));
                container.setVisibility(View.VISIBLE);
                new MessageSender().sendMessageState(message, 1);
                break;
            case 574:
                ToastUtil.toast("该活动已停止报名");
                button.setEnabled(false);
                button.setBackgroundResource(R.drawable.btn_chat_gray);
                button.setText(BaseApp.getApplication().getResources().getString(R.string.chat_award_activity_end));
                container.setVisibility(View.VISIBLE);
                new MessageSender().sendMessageState(message, 1);
                break;
            // The button and container are left as they were on this path, though state 1 is still
            // sent.
            case 1795:
                ToastUtil.toast("您没有权限进行该操作");
                new MessageSender().sendMessageState(message, 1);
                break;
            default:
                ToastUtil.toast("停止报名失败");
                break;
        }
    }

}

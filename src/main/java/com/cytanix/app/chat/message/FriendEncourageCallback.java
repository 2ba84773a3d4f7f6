/*
 * Handles the reply to an encourage-a-friend request by choosing a toast or dialog for each
 * status. Statuses 0, 557 and 527 set bit 2 of the message state and send it; 517, 554 and any
 * unlisted status only toast.
 */
package com.cytanix.app.chat.message;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.BaseActivity;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class FriendEncourageCallback extends EngineCallback {

    final ChatAwardHelper host;
    final ChatCommonData message;

    FriendEncourageCallback(ChatAwardHelper host, ChatCommonData message) {
        this.host = host;
        this.message = message;
    }

    @Override
    public void callbackProcess(int status, CytanixMap results) {
        // Bit 2 is set here rather than bit 1; a status of 1 becomes 3, so a lowest bit already
        // set survives.
        int operate = message.status | 2;
        if (status == 0) {
            ToastUtil.toast("加油成功");
            new MessageSender().sendMessageState(message, operate);
        } else if (status == 517) {
            ToastUtil.toast("商家数据错误");
        } else if (status == 554) {
            ToastUtil.toast("当前时间不可点赞");
        } else if (status == 557) {
            ToastUtil.toast("比赛已结束");
            new MessageSender().sendMessageState(message, operate);
        } else if (status == 527) {
            // The state is sent before the dialog, so it goes out even when no activity is current
            // and nothing is shown.
            new MessageSender().sendMessageState(message, operate);

            BaseActivity context = CytanixApp.getInstance().getCurrentActivity();
            if (context != null) {
                ConfigurableDialog dialog = new ConfigurableDialog(context, 0);
                dialog.setHint("好友今天已经感受到您的关心，请明天继续支持TA");
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }

        } else {
            ToastUtil.toast("加油失败");
        }
    }

}

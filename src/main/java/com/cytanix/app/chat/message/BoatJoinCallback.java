/*
 * Handles the server's reply to a boat-join request. It hides the loading window, picks a toast
 * text by status code, and for some statuses sends an updated message state through MessageSender.
 * Status 566 shows a dialog on the current activity instead of a toast.
 */
package com.cytanix.app.chat.message;

import cn.cytanix.nemo.util.LoadingWindow;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.BaseActivity;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class BoatJoinCallback extends EngineCallback {

    final ChatAwardHelper host;
    final ChatCommonData message;

    BoatJoinCallback(ChatAwardHelper host, ChatCommonData message) {
        this.host = host;
        this.message = message;
    }

    @Override
    public void callbackProcess(int status, CytanixMap results) {
        // Hidden first so the loading indicator goes away on every status, including the 566
        // branch that returns early.
        LoadingWindow.getInstance().hideLoading();

        String msg;
        switch (status) {
            case 0:
                msg = "登船成功，快划起你的小桨";
                // OR-ing 1 sets the lowest state bit and keeps any others, so a status of 2
                // becomes 3 and an odd status stays unchanged. Statuses 0, 527, 528, 557 and 566
                // all send this state; the other statuses only toast.
                int operate = message.status | 1;
                new MessageSender().sendMessageState(message, operate);
                break;
            case 527:
            case 528:
                msg = "已经在商家比赛中";
                int operate2 = message.status | 1;
                new MessageSender().sendMessageState(message, operate2);
                break;
            case 557:
                msg = "龙舟赛已结束";
                int operate3 = message.status | 1;
                new MessageSender().sendMessageState(message, operate3);
                break;
            case 522:
                msg = "无此舵手";
                break;
            case 101:
                msg = "服务器加载数据失败";
                break;
            case 517:
                msg = "舵手数据错误";
                break;
            case 566:
                int operate4 = message.status | 1;
                new MessageSender().sendMessageState(message, operate4);

                // With no current activity the dialog is skipped, yet the state has already been
                // sent above.
                BaseActivity context = CytanixApp.getInstance().getCurrentActivity();
                if (context != null) {
                    ConfigurableDialog dialog = new ConfigurableDialog(context, 0);
                    dialog.setHint("糟糕！龙舟队员已招募满，等下次机会吧");
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }
                // Returns so the toast below is not shown on top of the dialog.
                return;
            case 564:
                msg = "22:00-23:59不能参加比赛";
                break;
            case 570:
                msg = "新增记录失败";
                break;
            default:
                msg = "加入船队失败";
                break;
        }
        // Reached by every status except 566, since each other branch assigns msg and breaks.
        ToastUtil.toast(msg);
    }

    @Override
    public void callbackFinish() {
    }

}

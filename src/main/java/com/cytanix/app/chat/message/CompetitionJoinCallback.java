/*
 * Handles the reply to a competition-join request. On status 0 it hands the message and timestamp
 * to the host's award-selection step. Every other status hides the loading window, and statuses
 * 527 and 555 also set the lowest bit of the message state and send it.
 */
package com.cytanix.app.chat.message;

import cn.cytanix.nemo.util.LoadingWindow;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.BaseActivity;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class CompetitionJoinCallback extends EngineCallback {

    final ChatAwardHelper host;
    final ChatCommonData message;
    final long timestamp;

    CompetitionJoinCallback(ChatAwardHelper host, ChatCommonData message, long timestamp) {
        this.host = host;
        this.message = message;
        this.timestamp = timestamp;
    }

    @Override
    public void callbackProcess(int status, CytanixMap results) {
        if (status == 0) {
            // The loading window is not hidden on this path, unlike every other branch.
            host.openAwardSelect(message, timestamp);
        } else if (status == 527) {
            LoadingWindow.getInstance().hideLoading();
            ToastUtil.toast("已经在商家比赛中");
            int operate = message.status | 1;
            new MessageSender().sendMessageState(message, operate);
        } else if (status == 555) {
            int operate = message.status | 1;
            new MessageSender().sendMessageState(message, operate);

            LoadingWindow.getInstance().hideLoading();

            // This default stays when results are null or key 669 holds 0; a stored 8 makes the
            // hint show 8.
            int limit = 5;
            
            // a non-zero limit from the server replaces the default
            if(results != null) {
                // The cast narrows the long to int, so a value outside int range wraps.
                int serverLimit = (int) results.getLong(669);
                if(serverLimit != 0) {
                    limit = serverLimit;
                }
            }

            // With no current activity no dialog is shown, though the state was already sent.
            BaseActivity context = CytanixApp.getInstance().getCurrentActivity();
            if (context != null) {
                ConfigurableDialog dialog = new ConfigurableDialog(context, 0);
                dialog.setHint("您已达到最多参加" + limit + "场比赛的上限");
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        } else {
            LoadingWindow.getInstance().hideLoading();
            ToastUtil.toast("操作失败");
        }
    }

    @Override
    public void callbackFinish() {
    }

}

/*
 * Handles the reply to a share-food request. Statuses 0, 522, 542 and 532 show their toast and
 * send the message state as 1, while any other status only shows a failure toast.
 */
package com.cytanix.app.chat.message;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ShareFoodCallback extends EngineCallback {

    final ChatAwardHelper host;
    final ChatCommonData message;

    ShareFoodCallback(ChatAwardHelper host, ChatCommonData message) {
        this.host = host;
        this.message = message;
    }

    @Override
    public void callbackProcess(int status, CytanixMap results) {
        switch (status) {
            case 0:
                ToastUtil.toast("成功享用");
                // The state is the fixed value 1, not the current status with a bit OR-ed in.
                new MessageSender().sendMessageState(message, 1);
                break;
            case 522:
                ToastUtil.toast("该吃货表情不存在");
                new MessageSender().sendMessageState(message, 1);
                break;
            case 542: // 鱼数不足
                ToastUtil.toast("此表情鱼数不足");
                new MessageSender().sendMessageState(message, 1);
                break;
            case 532:
                ToastUtil.toast("已被分享");
                new MessageSender().sendMessageState(message, 1);
                break;
            default:
                ToastUtil.toast("无法享用");
                break;
        }
    }

}

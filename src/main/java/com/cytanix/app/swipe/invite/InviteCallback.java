/*
 * Turns the result code of an invite request into a toast. 0 reports a successful greeting, 517 a
 * wrong fish amount and 542 too few fish left. Every other code reports that sending fish failed.
 */
package com.cytanix.app.swipe.invite;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class InviteCallback extends EngineCallback {

    final InviteFishDialog owner;

    InviteCallback(InviteFishDialog owner) {
        this.owner = owner;
    }

    @Override
    public void callbackProcess(int what, CytanixMap m) {
        switch (what) {
            case 0:
                ToastUtil.toast("打招呼成功");
                break;
            case 517:
                ToastUtil.toast("输入的鱼克数错误");
                break;
            case 542:
                ToastUtil.toast("您的剩余鱼数已不足");
                break;
            default:
                ToastUtil.toast("送鱼失败");
                break;
        }
    }
}

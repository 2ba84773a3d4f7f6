package com.cytanix.app.setup;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * On success, drops the row that was bound with the tag.
 */
class RemoveResultCallback extends EngineCallback {

    final RemoveConfirmListener outer;

    RemoveResultCallback(RemoveConfirmListener outer) {
        this.outer = outer;
    }

    @Override
    public void callbackProcess(int errorCode, CytanixMap message) {
        if (errorCode == 0) {
            outer.outer.activity.toast("解除黑名单成功");
            // Remove by row rather than by position, since the list may have changed meanwhile.
            outer.outer.list.remove(outer.tag.entry);
            outer.outer.notifyDataSetChanged();
            outer.outer.resetScroll();
        } else {
            outer.outer.activity.toast("解除黑名单失败", errorCode);
        }
    }
}

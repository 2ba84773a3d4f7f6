package com.cytanix.app.setup;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * On success, drops the row at the position saved when the row was bound.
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
            // If the list changed after binding, this position may refer to a different row or be
            // out of range.
            outer.outer.list.remove(outer.tag.position);
            outer.outer.notifyDataSetChanged();
            outer.outer.resetScroll();
        } else {
            outer.outer.activity.toast("解除黑名单失败", errorCode);
        }
    }
}

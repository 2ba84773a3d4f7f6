package com.cytanix.app.setup;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * On success, removes the row that was bound with the tag and closes any open slide.
 */
class DeleteResultCallback extends EngineCallback {

    final DeleteConfirmListener outer;

    DeleteResultCallback(DeleteConfirmListener outer) {
        this.outer = outer;
    }

    @Override
    public void callbackProcess(int errorCode, CytanixMap message) {
        if (errorCode == 0) {
            outer.outer.activity.toast("删除成功");
            // update local friend list
            outer.outer.list.remove(outer.tag.entry);
            // The list is refreshed and open slides reset only after the row is removed.
            outer.outer.notifyDataSetChanged();
            outer.outer.resetScroll();
        } else {
            outer.outer.activity.toast("删除好友失败", errorCode);
        }
    }
}

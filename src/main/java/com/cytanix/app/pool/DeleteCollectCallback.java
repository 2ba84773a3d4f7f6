/*
 * Finishes a delete started by DeleteClickListener. On success, it removes the row's entry from
 * the adapter and redraws the list. On failure, it shows a toast together with the code.
 */
package com.cytanix.app.pool;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class DeleteCollectCallback extends EngineCallback {
    final DeleteClickListener parent;
    DeleteCollectCallback(DeleteClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void callbackProcess(int letter, CytanixMap data) {
        // Only a code of zero counts as success. The list is left untouched otherwise.
        if (letter == 0) {
            ToastUtil.toast("删除收藏成功");
            // ArrayList.remove(Object) removes the first element equal to the captured entry.
            // Because setItems copies references into the adapter's list, the captured row entry
            // is held in that list.
            parent.adapter.items.remove(parent.map);
            parent.adapter.notifyDataSetChanged();
        } else {
            ToastUtil.toast("删除收藏失败", letter);
        }
    }
}

/*
 * Applies the reply to a delete request from DeleteClickListener: on status 0 it removes the first
 * adapter row whose mainCode equals the clicked row's and refreshes the list, otherwise it shows a
 * failure toast.
 */
package com.cytanix.app.circle.circlework;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlerank.data.RankRecord;

class DeleteResultCallback extends EngineCallback {
    final DeleteClickListener clickListener;

    DeleteResultCallback(DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void callbackProcess(int statusWord, CytanixMap resultMap) {
        if (statusWord == 0) {
            for (int i = 0; i < clickListener.adapter.items.size(); i++) {
                RankRecord item1 = clickListener.adapter.items.get(i);
                // Rows are matched by mainCode value, not by object identity, so a matching copy
                // of the record is removed too.
                if (clickListener.item.mainCode == item1.mainCode) {
                    clickListener.adapter.items.remove(i);
                    clickListener.adapter.notifyDataSetChanged();
                    // The loop ends right after the removal, so the indices shifted by remove are
                    // never read and at most one row goes.
                    break;
                }
            }
        } else {
            ToastUtil.toast("删除失败");
        }
    }
}

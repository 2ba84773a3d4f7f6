/*
 * Handles the reply to the clear-list request. Engine code 0 toasts success, empties the activity
 * adapter's items and refreshes the list. Any other code toasts failure, and the dialog is
 * dismissed in both cases.
 */
package com.cytanix.app.circle.circlework;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ClearListCallback extends EngineCallback {
    
    final ClearListClickListener p;
    
    ClearListCallback(ClearListClickListener listener) {
        this.p = listener;
    }
    
    @Override
    public void callbackProcess(int engineCode, CytanixMap resp) {
        if (engineCode == 0) {
            p.activity.toast("清空列表成功");
            p.activity.adapter.getItems().clear();
            p.activity.adapter.notifyDataSetChanged();
        } else {
            p.activity.toast("清空列表失敗");
        }
        p.dialog.dismiss();
    }
}

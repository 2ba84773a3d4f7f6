package com.cytanix.app.ticket.table;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Applies a server-confirmed delete to the list that was shown when the delete was tapped.
 */
class DeleteCallback extends EngineCallback {
    final TableAdapter adapter;
    final int position;

    DeleteCallback(TableAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void callbackProcess(int bComplete, CytanixMap data) {
        switch (bComplete) {
            case 0:
                if (adapter.listener != null) {
                    // The owner is told before the removal. The position passed at request time is
                    // then removed, which assumes the list has not changed since.
                    adapter.listener.onRefresh();
                }
                adapter.tables.remove(position);
                adapter.notifyDataSetChanged();
                ToastUtil.toast("删除成功");
                break;
            default:
                // The result code is passed to the toast together with the failure text.
                ToastUtil.toast("删除失败", bComplete);
                break;
        }
    }

}

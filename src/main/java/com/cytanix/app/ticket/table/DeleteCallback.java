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
    final Object item;

    DeleteCallback(TableAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
        this.item = adapter.tables.get(position);
    }

    @Override
    public void callbackProcess(int code, CytanixMap data) {
        switch (code) {
            case 0:
                if (adapter.listener != null) {
                    // The owner is told before the removal. The row captured at request time is
                    // then removed, if it is still in the list.
                    adapter.listener.onRefresh();
                }
                adapter.tables.remove(item);
                adapter.notifyDataSetChanged();
                ToastUtil.toast("删除成功");
                break;
            default:
                // The result code is passed to the toast together with the failure text.
                ToastUtil.toast("删除失败", code);
                break;
        }
    }

}

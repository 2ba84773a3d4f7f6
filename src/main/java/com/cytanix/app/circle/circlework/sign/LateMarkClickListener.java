/*
 * Handles taps on a row's late-mark button. It reads the record through the position in the
 * button's tag and closes the open row. Records already marked are ignored. For any other record
 * it sets up a confirmation dialog on the activity, with CancelClickListener and
 * ConfirmLateClickListener for its two buttons.
 */
package com.cytanix.app.circle.circlework.sign;

import android.view.View;

import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.circle.circlework.icon.ClockInfo;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class LateMarkClickListener implements View.OnClickListener {

    final DetailAdapter adapter;

    LateMarkClickListener(DetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        ClockInfo data = adapter.activity.employees.get(position);
        adapter.closeOpened();
        // 已被迟到打标的话不需要处理
        if (data.itemCount == 1) {
            return;
        }
        // A record belonging to the signed-in account gets a toast instead of the dialog.
        if (data.code == BaseApp.getApplication().getAccountCode()) {
            adapter.activity.toast("不可标记自己的打卡为迟到");
        } else {
            adapter.activity.tipDialog = new ConfigurableDialog(adapter.activity, 1);
            adapter.activity.tipDialog.setHint("是否标记为迟到");
            adapter.activity.tipDialog.setCancelClickListener(new CancelClickListener(this));
            adapter.activity.tipDialog.setOkClickListener(new ConfirmLateClickListener(this, data));
        }
    }
}

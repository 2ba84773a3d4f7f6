/*
 * Clears the internal and external cache when the user confirms in the dialog, then reports
 * success.
 */
package com.cytanix.app.setup;

import android.view.View;

import cn.cytanix.nemo.util.FileUtil;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

/**
 * 清除缓存确定监听器
 *
 */
class CleanCacheClickListener implements View.OnClickListener {

    final SetupActivity activity;
    final ConfigurableDialog dialog;

    CleanCacheClickListener(SetupActivity activity, ConfigurableDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the cleaning calls run.
        dialog.dismiss();

        // 删除缓存文件
        FileUtil.cleanInternalCache();
        FileUtil.cleanExternalCache();
        // The toast is shown after both calls, and no result is checked.
        activity.toast("清除缓存成功");
    }
}

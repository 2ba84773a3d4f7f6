/*
 * Confirm handler for the non-Wi-Fi warning shown by UpdateManagerActivity. It closes the dialog,
 * then starts every task in taskList whose resource index equals downloadType and whose state is
 * not 4.
 */
package com.cytanix.app.download;

import android.view.View;

import cn.cytanix.nemo.core.download.LoadInfo;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

import java.util.ArrayList;
import java.util.Iterator;

class UpdateAllListener implements View.OnClickListener {
    final UpdateManagerActivity activity;
    final ConfigurableDialog dialog;
    final ArrayList taskList;
    final int downloadType;

    UpdateAllListener(UpdateManagerActivity activity, ConfigurableDialog dialog, ArrayList taskList, int downloadType) {
        this.activity = activity;
        this.dialog = dialog;
        this.taskList = taskList;
        this.downloadType = downloadType;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        Iterator iterator = this.taskList.iterator();

        while(true) {
            LoadInfo info;
            // The nested do-while loops skip items of another resource index and items in state 4.
            // Each item that passes both checks falls through to the start code, and the method
            // returns once the iterator is exhausted.
            do {
                do {
                    if(!iterator.hasNext()) {
                        return;
                    }

                    info = (LoadInfo)iterator.next();
                } while(info.getResIndex() != this.downloadType);
            } while(info.getState() == 4);

            info.setState(11);
            this.activity.startDownload(info.getUrl(), info.getFilePath());
            this.activity.updateAdapter.notifyDataSetChanged();
        }
    }
}

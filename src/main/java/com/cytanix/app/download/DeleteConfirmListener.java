/*
 * Handles the confirm button of the delete dialog. It wipes all downloads and the list, starts a
 * fresh update check with STATUS_NONE and loading type 2, installs a ClearReloadCallback for the
 * result, and closes the dialog.
 */
package com.cytanix.app.download;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class DeleteConfirmListener implements View.OnClickListener {
    final UpdateManagerActivity activity;
    final ConfigurableDialog dialog;

    DeleteConfirmListener(UpdateManagerActivity activity, ConfigurableDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.activity.clearDownloads();
        this.activity.updateAdapter.clear();
        UpdateChecker checker = new UpdateChecker();
        checker.checkUpdate(DownloadStatus.STATUS_NONE, 2);
        checker.setCallback(new ClearReloadCallback(this));
        this.dialog.dismiss();
    }
}

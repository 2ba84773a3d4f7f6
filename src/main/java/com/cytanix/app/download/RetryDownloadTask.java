/*
 * Delayed job posted by UpdateManagerActivity.loadData. It sets one item to state 11, which the
 * download service counts as active, starts its download and redraws the list.
 */
package com.cytanix.app.download;

import cn.cytanix.nemo.core.download.LoadInfo;

class RetryDownloadTask implements Runnable {
    final UpdateManagerActivity activity;
    final LoadInfo item;

    RetryDownloadTask(UpdateManagerActivity activity, LoadInfo item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void run() {
        this.item.setState(11);
        this.activity.startDownload(this.item.getUrl(), this.item.getFilePath());
        this.activity.updateAdapter.notifyDataSetChanged();
    }
}

/*
 * Handles the version-check reply sent by UpdateChecker.checkUpdate. When the reply holds a nested
 * version map whose value exceeds the installed versionCode, it asks for a download URL. Every
 * other outcome hides the loading window, and an empty successful reply also deletes stored
 * downloads whose resource index equals downloadType.
 */
package com.cytanix.app.download;

import cn.cytanix.nemo.core.download.db.DownloadDao;
import cn.cytanix.nemo.util.LoadingWindow;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class FetchCallback extends EngineCallback {
    final UpdateChecker owner;
   final int versionCode;
    final int downloadType;

    FetchCallback(UpdateChecker checker, int versionCode, int downloadType) {
        this.owner = checker;
        this.versionCode = versionCode;
        this.downloadType = downloadType;
    }

    @Override
    public void callbackFinish() {
    }

    @Override
    public void callbackProcess(int code, CytanixMap map) {
        if(code == 0 && map != null) {
            CytanixMap resMap = map.getCytanixMap(663);
            if(resMap == null) {
                LoadingWindow.getInstance().hideLoading();
            } else if(this.versionCode < (int) resMap.getLong(663)) {
                this.owner.fetchDownloadUrl(this.versionCode, resMap, this.downloadType);
            } else {
                LoadingWindow.getInstance().hideLoading();
            }
        } else if(code == 0) {
            LoadingWindow.getInstance().hideLoading();
            DownloadDao.deleteByResIndex(this.downloadType);
        } else {
            LoadingWindow.getInstance().hideLoading();
        }

    }
}

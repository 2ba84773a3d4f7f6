/*
 * Receives the download-URL reply requested by UpdateChecker.fetchDownloadUrl and turns it into a
 * LoadInfo that UpdateChecker.saveDownloadTask stores. The reply supplies the URL and size.
 * Version, start version, resource index and start data come from requestMap, the nested map of
 * the earlier version-check reply.
 */
package com.cytanix.app.download;

import cn.cytanix.nemo.core.download.LoadInfo;
import cn.cytanix.nemo.core.download.db.DownloadDao;
import cn.cytanix.nemo.util.LoadingWindow;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;

class DownloadInfoCallback extends EngineCallback {
    final UpdateChecker owner;
    final CytanixMap requestMap;
    final int downloadType;

    DownloadInfoCallback(UpdateChecker checker, CytanixMap requestMap, int downloadType) {
        this.owner = checker;
        this.requestMap = requestMap;
        this.downloadType = downloadType;
    }

    @Override
    public void callbackFinish() {
    }

    @Override
    public void callbackProcess(int code, CytanixMap map) {
        if(code == 0 && map != null) {
            String url = map.getString(266);
            // The starting complete size comes from the bytes already recorded for this URL, so an
            // interrupted download resumes.
            LoadInfo loadInfo = new LoadInfo((int) map.getLong(710), DownloadDao.sumCompleteSize(url), url);
            loadInfo.setPackageName(CytanixApp.getInstance().getPackageName());
            loadInfo.setVersion((int) this.requestMap.getLong(663));
            // fetchDownloadUrl passes the installed version code as downloadType, so this records
            // the current version as the old one.
            loadInfo.setOldVersion(this.downloadType);
            loadInfo.setDesc(map.getString(658));
            loadInfo.setStartVersion((int) this.requestMap.getLong(700));
            loadInfo.setResIndex((int) this.requestMap.getLong(662));
            loadInfo.setStartData((int) this.requestMap.getLong(651));
            this.owner.saveDownloadTask(loadInfo, url);
        } else {
            LoadingWindow.getInstance().hideLoading();
        }

    }
}

/*
 * Acts as a ResultHandler for MainSimpleActivity and never reads the result: it counts download
 * records in states 11 and 1, and starts CytanixDownloadService only if their sum is above zero.
 */
package com.cytanix.app;

import android.content.Intent;

import cn.cytanix.nemo.core.download.db.DownloadDao;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.download.CytanixDownloadService;
import com.cytanix.app.pool.callback.ResultHandler;

class DownloadServiceStarter implements ResultHandler {

	final MainSimpleActivity activity;

	DownloadServiceStarter(MainSimpleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handle(CytanixMap result) {
		int downloingNum = DownloadDao.countByState(11);
		int waitDownloadNum = DownloadDao.countByState(1);
		// For example, counts of 0 and 2 sum to 2 and start the service; 0 and 0 start nothing.
		if (downloingNum + waitDownloadNum > 0) {
			// 开启下载服务
			Intent intent = new Intent(activity, CytanixDownloadService.class);
			activity.startService(intent);
		}
	}
}

/*
 * Dispatches commands on the download_filter_task action, using the int extra under
 * download_get_state as the command. 900 asks the service to stop if idle and 23 clears every
 * task. Other commands need a non-empty URL: 1 starts a download with four threads, 3 pauses it
 * and 22 removes it.
 */
package cn.cytanix.nemo.core.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;

class DownloadReceiver extends BroadcastReceiver {

	final DownloadService service;

	DownloadReceiver(DownloadService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null || TextUtils.isEmpty(intent.getAction())) {
			return;
		}
		if (intent.getAction().equals("download_filter_task")) {
			int op = intent.getIntExtra("download_get_state", -100);
			if (op == 900) {
				service.stopIfIdle();
			} else if (op == 23) {
				service.manager.clearAll();
			} else {
				String url = intent.getStringExtra("download_get_url");
				if (!TextUtils.isEmpty(url)) {
					switch (op) {
					case 1:
						String name = intent.getStringExtra("download_get_name");
						String filepath = intent.getStringExtra("download_get_filepath");
						service.manager.startDownload(url, filepath, name, 4);
						// Marks downloads as not ended, so the service resumes them the next time
						// it is created.
						SettingSPUtil.putBoolean("download_isend", false);
						break;
					case 3:
						service.manager.pause(url);
						break;
					case 22:
						service.manager.remove(url);
						break;
					}
				}
			}
		}
	}

}

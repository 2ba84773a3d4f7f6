/*
 * Starts the activity's load task when the delayed message 10 arrives.
 */
package com.cytanix.app.loading;

import android.os.Handler;
import android.os.Message;

import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.heshan.jingwu.app.R;

class LoadHandler extends Handler {
	
	final CommonLoadActivity activity;
	
	LoadHandler(CommonLoadActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// Other message codes are ignored; a missing task shows a failure toast and closes the
		// activity.
		case 10:// 开始任务
			if (activity.loadTask == null) {
				ToastUtil.toast(R.string.load_failure);
				activity.finish();
			} else {
				activity.loadTask.doLoadingTask();
			}
			break;
		}
	}
};

/*
 * In the background, reads device contacts through AndroidUtil.getContacts with keys 256, 4, 647
 * and 259 and stores them in the activity's deviceContacts. The upload then starts from
 * onPostExecute on the main thread.
 */
package com.cytanix.app.invitefriend.Contacts;

import android.os.AsyncTask;

import cn.cytanix.nemo.util.AndroidUtil;

/**
 * <定义异步任务，加载本地通讯录数据，任务完成后上传通讯录
 */
class LoadContactsTask extends AsyncTask<Void, Void, Void> {
	
	final InviteContactsActivity activity;
	
	LoadContactsTask(InviteContactsActivity activity) {
		this.activity = activity;
	}

	//本地加载到数据，赋值给本地联系人到map集合中
	@Override
	protected Void doInBackground(Void... arg0) {
		// The field is written off the main thread but read only in onPostExecute, which AsyncTask
		// runs after doInBackground returns.
		activity.deviceContacts = AndroidUtil.getContacts(activity.mApplication, (short) 256, (short) 4, (short) 647, (short) 259);
		return null;
	}

	//上传通讯录
	@Override
	protected void onPostExecute(Void result) {
		activity.uploadContacts(activity.deviceContacts);
	}
}

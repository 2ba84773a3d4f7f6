/*
 * Reads the device contacts into the activity's friendItems on a worker thread, then uploads them
 * from the main thread once the read finishes. doInBackground and onPostExecute only delegate to
 * loadContacts and onContactsLoaded.
 */
package com.cytanix.app.invitefriend.Contacts;

import android.os.AsyncTask;

import cn.cytanix.nemo.util.AndroidUtil;

/**
 * 后台读取通讯录后上传
 */
class LoadFriendContactsTask extends AsyncTask<Void, Void, Void> {
	
	/**
	 * The screen that receives the contacts read from the device.
	 */
	final InviteContactsFriendActivity activity;
	
	LoadFriendContactsTask(InviteContactsFriendActivity activity) {
		this.activity = activity;
	}
	
	protected Void loadContacts(Void... params) {
		// Runs off the main thread; each key names a field to fill in the returned items.
		activity.friendItems = AndroidUtil.getContacts(activity.mApplication, (short) 256, (short) 4,
				(short) 647, (short) 259);
		// This is a Void task, so the result lives in activity.friendItems and not in the return
		// value.
		return null;
	}
	
	protected void onContactsLoaded(Void result) {
		// Runs on the main thread after the read, so friendItems is set before the upload.
		activity.uploadContacts(activity.friendItems);
	}

	@Override
	protected Void doInBackground(Void... params) {
		return loadContacts(params);
	}
	
	@Override
	protected void onPostExecute(Void result) {
		onContactsLoaded(result);
	}
	
}

/*
 * Watches the SMS provider once InviteAdapter.sendSms registers it. On each change it checks the
 * outbox for a message to the invited number.
 */
package com.cytanix.app.invitefriend.Contacts;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

/**
 * 发送短信结束监听
 */
class SmsSentObserver extends ContentObserver {
	String address = "0";
	/**
	 * Id of the last message already reported, so repeated change notifications for one message
	 * show the dialog only once.
	 */
	String lastId = "-1";
	final InviteAdapter owner;
	
	public SmsSentObserver(InviteAdapter owner, Handler handler, String address) {
		super(handler);
		this.owner = owner;
		this.address = address;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		
		final String SMS_URI_SEND = "content://sms/outbox";
		String smsid = null;
		String sentAddress = null;
		String body = null;
		Cursor c = owner.activity.getContentResolver().query(Uri.parse(SMS_URI_SEND), null, null, null, null);
		// Reads every row but keeps only the last row's values. With an empty outbox all three
		// stay null and nothing happens.
		while (c.moveToNext()) {
			smsid = c.getString(c.getColumnIndex("_id"));
			sentAddress = c.getString(c.getColumnIndex("address"));
			body = c.getString(c.getColumnIndex("body"));
		}
		c.close();
		if (sentAddress != null && body != null) {
			if (sentAddress.equals(this.address)) {
				// A new id for the same address triggers InviteAdapter.showSentToast, which also
				// unregisters this observer.
				if (!lastId.equals(smsid)) {
					owner.showSentToast();
					lastId = smsid;
				}
			}
		}
	}
}

/*
 * Shows the new-message notification on the main looper for RemindNotifier. It builds a ticker
 * from the count in arg1, uses arg2 as the sound and vibration defaults, and opens
 * MainSimpleActivity when tapped.
 */
package com.cytanix.app.widgets;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.MainSimpleActivity;
import com.cytanix.heshan.jingwu.app.R;

class RemindHandler extends Handler {

	final RemindNotifier owner;
	
	RemindHandler(RemindNotifier notifier, Looper looper) {
		super(looper);
		owner = notifier;
	}

	@Override
	public void handleMessage(Message msg) {
		// Restarts the burst counter once a notification is actually shown, so later alerts go
		// back to the longer delay.
		owner.sendCount = 0;
		Notification notification = new Notification();

		notification.icon = R.drawable.ic_launcher;
		// A count below 1 shows the generic ticker without a number.
		if (msg.arg1 < 1) {
			notification.tickerText = "您有新消息";
		} else {
			notification.tickerText = "您有" + msg.arg1 + "条新消息";
		}

		BaseApp app = BaseApp.getApplication();
		Intent notificationIntent = new Intent(app, MainSimpleActivity.class);
		PendingIntent pendingIntent = PendingIntent.getActivity(app, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		notification.setLatestEventInfo(app, CytanixApp.getInstance().getEntityIssuer().title, notification.tickerText,
				pendingIntent);
		// Auto-cancel removes the notification once tapped.
		notification.flags = Notification.FLAG_AUTO_CANCEL;

		notification.defaults = msg.arg2;

		if (owner.notificationManager == null) {
			owner.notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		// A fixed id replaces any earlier notification, and cancelNotification cancels by that
		// same id.
		owner.notificationManager.notify(R.drawable.ic_launcher, notification);
	}
}

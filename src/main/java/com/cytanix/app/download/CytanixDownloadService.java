/*
 * Keeps one status notification in step with the download queue. Each checkIdle call counts tasks
 * in states 1 and 11 as active and state 4 as finished. While any are active it shows an ongoing
 * notification; when none are, it shows an auto-cancel count of finished tasks or cancels the
 * notification. Tapping opens UpdateManagerActivity, and the Notification object and its id are
 * reused across calls.
 */
package com.cytanix.app.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import cn.cytanix.nemo.core.download.DownloadService;

import com.cytanix.heshan.jingwu.app.R;

/**
 * 下载服务，用于通知等一些状态的更新
 */
public class CytanixDownloadService extends DownloadService {
	private NotificationManager notificationManager;
	private Notification notification;
	private PendingIntent pendingIntent;
	private int notificationId;

	@Override
	public void checkIdle() {
		int downloadCount = countByState(1) + countByState(11);

		int finishCount = countByState(4);
		if (downloadCount == 0) {
			if (notificationManager != null) {
				if (finishCount > 0) {
					// The id depends on which branch first creates the notification: ic_default
					// here, ic_launcher in the active branch. A notification created while
					// downloading keeps that id when it later turns into the finished one.
					if (notification == null) {
						notification = new Notification();
						notification.icon = R.drawable.ic_launcher;
						notification.when = System.currentTimeMillis();
						notification.flags = Notification.FLAG_AUTO_CANCEL;
						notificationId = R.drawable.ic_default;
					} else {
						notification.flags = Notification.FLAG_AUTO_CANCEL;
					}
					pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, UpdateManagerActivity.class),
							Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					String contentTitle = String.format(getResources().getString(R.string.notification_complete), finishCount);
					notification.setLatestEventInfo(this, getResources().getString(R.string.notification_title), contentTitle, pendingIntent);
					notificationManager.notify(notificationId, notification);
				} else {
					notificationManager.cancel(notificationId);
				}
			}

		} else {
			if (notification == null) {
				notificationId = R.drawable.ic_launcher;
				notification = new Notification();
				notification.icon = R.drawable.ic_launcher;
				notification.when = System.currentTimeMillis();
				// FLAG_NO_CLEAR stops the user from swiping away the notification while downloads
				// run.
				notification.flags = Notification.FLAG_NO_CLEAR;

			}
			pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, UpdateManagerActivity.class), Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			String contentTitle = String.format(getResources().getString(R.string.notification_update), downloadCount);
			notification.setLatestEventInfo(this, getResources().getString(R.string.notification_title), contentTitle, pendingIntent);
			notificationManager.notify(notificationId, notification);

			// The base idle check is reached only while tasks are active.
			super.checkIdle();
		}
	}

	@Override
	public void onCreate() {
		// Set before the base onCreate, since the active branch of checkIdle uses it without a
		// null check.
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		super.onCreate();
	}
}

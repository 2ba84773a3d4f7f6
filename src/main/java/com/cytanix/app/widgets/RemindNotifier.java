/*
 * Decides whether and how to alert about unread messages, then schedules the notification.
 * updateRemind counts the entries that should alert; when the count changes it asks getRemindMode
 * for sound and vibrate defaults and queues one delayed message to RemindHandler, replacing any
 * pending one. remindFlags holds the user settings, 256 meaning not yet loaded; the first lookup
 * sends a server request whose RemindConfigCallback fills them in.
 */
package com.cytanix.app.widgets;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.MainSimpleActivity;
import com.cytanix.app.chat.ChatActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RemindNotifier {

	/**
	 * Lazily created singleton; creation is guarded by lock.
	 */
	private static RemindNotifier instance;
	
	private static Object lock = new Object();
	
	private ActivityManager activityManager;
	
	/**
	 * Alert count at the last scheduled notification; only a different count schedules another.
	 */
	private int unreadCount;
	int remindFlags = 256;//提醒配置 256=未获取|1=关闭提醒|2=关闭提示声音|4=关闭提示震动|8=全天候提醒
	
	private Handler handler = new RemindHandler(this, Looper.getMainLooper());
	
	NotificationManager notificationManager;
	/**
	 * Alerts scheduled since the last one was shown; above 4 the delay drops from 2000 to 1000 ms.
	 */
	int sendCount;

	private RemindNotifier() {
	}

	public static RemindNotifier getInstance() {
		synchronized (lock) {
			if (instance == null) {
				instance = new RemindNotifier();
			}
			return instance;
		}
	}
	
	/**
	 * Returns Notification defaults bits, or 0 for no alert: while settings are unloaded, when
	 * reminders are off, when sound and vibrate are both off, outside 8:00 to 21:59 unless the
	 * all-day bit is set, or when the top activity is MainSimpleActivity or ChatActivity.
	 */
	private int getRemindMode() {
		if (remindFlags == 256) {
			requestRemindFlags();
		} else if ((remindFlags & 1) != 0) {
			return 0;
		} else {
			// E.g. flags 2, sound off, leave only DEFAULT_VIBRATE.
			int defaultValue = (remindFlags & 2) == 0 ? Notification.DEFAULT_SOUND : 0;
			defaultValue += (remindFlags & 4) == 0 ? Notification.DEFAULT_VIBRATE : 0;
			if (defaultValue != 0) {
				if ((remindFlags & 8) == 0) {
					int hours = new Date().getHours();
					if (hours < 8 || hours > 21) {
						return 0;
					}
				}
				if (activityManager == null) {
					activityManager = (ActivityManager) BaseApp.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
				}
				// Only the topmost task is checked; an empty list or null class name means no
				// alert.
				List<RunningTaskInfo> lists = activityManager.getRunningTasks(1);
				if (lists != null && lists.size() > 0) {
					RunningTaskInfo lastTask = lists.get(0);
					if (lastTask != null) {
						String className = lastTask.topActivity.getClassName();
						if (className != null && !(className.equals(MainSimpleActivity.class.getName()) || className.equals(ChatActivity.class.getName()))) {
							return defaultValue;
						}
					}
				}
			}
		}
		return 0;
	}
	
    /**
     * Sends the settings query for the current account; the reply arrives later in
     * RemindConfigCallback, so the calling lookup still returns 0.
     */
    private void requestRemindFlags() {
    	BaseApp app = BaseApp.getApplication();
		CytanixMap paramMap = new CytanixMap();
		paramMap.put(5, app.getAccountCode());
		paramMap.put(-30442, 3L);
		paramMap.put(739, 1L);
		byte[] bytes = paramMap.toByteArray();
		app.getTransmiter().engineCmd(new RemindConfigCallback(this), 784, app.getAccountCode(), 0L, 0, bytes, bytes.length);
    }
    
    /**
     * Sets bit index 0 to 3 to the low bit of value and keeps the other three; e.g. flags 5, index
     * 1, value 1 give (5 & 0x0d) + 2 = 7. The masks also clear the 256 marker, and other indexes
     * change nothing.
     */
    public void setRemindFlag(int index, int value) {
    	switch (index) {
		case 0:
			remindFlags = (remindFlags & 0x0e) + (value& 1);
			break;
		case 1:
			remindFlags = (remindFlags & 0x0d) + ((value << 1) & 2);
			break;
		case 2:
			remindFlags = (remindFlags & 0x0b) + ((value << 2) & 4);
			break;
		case 3:
			remindFlags = (remindFlags & 0x07) + ((value << 3) & 8);
			break;
		default:
			break;
		}
    }
    
    /**
     * Zero codes always count; other codes count only when their remind config is 0. E.g. codes 0,
     * 7, 9 where 7 has config 0 and 9 has none give 2. A null or empty list changes nothing.
     */
    public void updateRemind(ArrayList<Long> lists) {
    	if(lists != null) {
			int total = lists.size();
			if (total < 1) {
				return;
			}
			int count = 0;
			for (int i = 0; i < total; i++) {
				long code = lists.get(i);
				if(code == 0) {
					count++;
				} else {
					Integer time = CytanixApp.getInfoLoader().getRemindConfig(code);
					if (time != null && time == 0) {
						count++;
					}
				}
			}
			// unreadCount moves only when an alert is scheduled, so a muted change is seen again
			// on the next update.
			if (unreadCount != count) {
				int mode = getRemindMode();
				if (mode != 0) {
					unreadCount = count;
					// Drops a still-pending notification so a burst of updates yields one.
					handler.removeMessages(0);
					Message message = Message.obtain();
					message.what = 0;
					// The ticker shows the list size, not the alert count.
					message.arg1 = total;
					message.arg2 = mode;
					if (sendCount > 4) {
						handler.sendMessageDelayed(message, 1000);
					} else {
						handler.sendMessageDelayed(message, 2000);
					}
					sendCount++;
				}
			}
		}
    }
    
    /**
     * Forces settings to be reloaded on next use and discards pending notifications.
     */
    public void reset() {
    	unreadCount = 0;
    	remindFlags = 256;
		handler.removeCallbacksAndMessages(null);
    }
    
	/**
	 * Clearing the count lets the next update alert again even if the count is unchanged.
	 */
	public void cancelNotification() {
		unreadCount = 0;
		if(notificationManager != null) {
			notificationManager.cancel(R.drawable.ic_launcher);
		}
	}
}

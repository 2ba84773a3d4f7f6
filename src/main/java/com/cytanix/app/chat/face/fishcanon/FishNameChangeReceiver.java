/*
 * Broadcast receiver registered by FishDictionaryLoader. It copies a changed name into any cached
 * fish or member with the same code, then schedules a list refresh on the main thread through
 * FishNameRefreshHandler.
 */
package com.cytanix.app.chat.face.fishcanon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class FishNameChangeReceiver extends BroadcastReceiver {

	final FishDictionaryLoader manager;
	int clickCount;

	FishNameChangeReceiver(FishDictionaryLoader m) {
		this.manager = m;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			CytanixString changedName = (CytanixString) intent.getSerializableExtra("key");
			// Only names whose first code is zero are applied; other broadcasts are ignored.
			if (changedName.getFirstCode() == 0L) {
				boolean needToRefresh = false;
				long code = changedName.getCode();
				CytanixMap fish;
				if (manager.fishesByCode != null && (fish = manager.fishesByCode.get(code)) != null) {
					fish.put(256, changedName.toString());
					needToRefresh = true;
				}

				CytanixMap member;
				if (manager.membersByCode != null && (member = manager.membersByCode.get(code)) != null) {
					member.put(256, changedName.toString());
					needToRefresh = true;
				}
				if (needToRefresh) {
					if (manager.refreshHandler == null) {
						manager.refreshHandler = new FishNameRefreshHandler(this, Looper.getMainLooper());
					}
					// Each update cancels any pending refresh and reschedules it 1500 ms later, so
					// a burst of updates collapses into one refresh. The third update since the
					// last reset fires immediately instead: updates 1 and 2 are delayed, update 3
					// refreshes at once, and the handler then resets clickCount to 0.
					manager.refreshHandler.removeMessages(0);
					clickCount++;
					if (clickCount == 3) {
						manager.refreshHandler.sendEmptyMessage(0);
					} else {
						manager.refreshHandler.sendEmptyMessageDelayed(0, 1500);
					}
				}
			}

		}
	}
}

/*
 * Forwards the serializable "key" extra of each received broadcast to the cache's name handler,
 * delayed by 100 ms, without checking its type.
 */
package cn.cytanix.nemo.logic.cache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

class NameBroadcastReceiver extends BroadcastReceiver {

	final CytanixCache cache;
	
	NameBroadcastReceiver(CytanixCache cache) {
		super();
		this.cache = cache;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			Message msg = Message.obtain();
			msg.obj = intent.getSerializableExtra("key");
			cache.mNameHandler.sendMessageDelayed(msg, 100);
		}
	}
}

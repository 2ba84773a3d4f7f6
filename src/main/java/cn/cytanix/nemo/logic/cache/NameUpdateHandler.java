/*
 * Runs on the "AppNameCache" thread and turns each queued CytanixString into an updateName call
 * with its key and current text. Views showing the key or tagged with it are then rewritten.
 */
package cn.cytanix.nemo.logic.cache;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.cytanix.nemo.util.base.CytanixString;

class NameUpdateHandler extends Handler {

	final CytanixCache cache;
	
	NameUpdateHandler(CytanixCache cache, Looper looper) {
		super(looper);
		this.cache = cache;
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages without an CytanixString object are ignored.
		if (msg != null && msg.obj instanceof CytanixString) {
			CytanixString name = (CytanixString)msg.obj;
			// toString is read when the message is handled, so the text is the name's value at
			// that moment, not at broadcast time.
			cache.updateName(name.getKey(), name.toString());
		}
	}
}

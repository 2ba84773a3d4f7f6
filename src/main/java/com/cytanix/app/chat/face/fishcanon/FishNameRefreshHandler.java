/*
 * Main-looper handler that resets the receiver's update count and tells each list callback of the
 * loader, when set, to refresh by calling onListLoaded with null.
 */
package com.cytanix.app.chat.face.fishcanon;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class FishNameRefreshHandler extends Handler {
	final FishNameChangeReceiver receiver;

	FishNameRefreshHandler(FishNameChangeReceiver r,Looper looper) {
		super(looper);
		this.receiver = r;
	}

	@Override
	public void handleMessage(Message msg) {
		receiver.clickCount = 0;
		if (receiver.manager.primaryCallback != null) {
			receiver.manager.primaryCallback.onListLoaded(null);
		}
		if(receiver.manager.secondaryCallback != null){
			receiver.manager.secondaryCallback.onListLoaded(null);
		}
	}
}

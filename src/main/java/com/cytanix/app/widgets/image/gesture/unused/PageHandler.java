/*
 * Handles pageLoadedMessage by swapping the pending URLs in and scheduling page selection. Because
 * it holds the layer weakly, it drops every message once the layer has been collected.
 */
package com.cytanix.app.widgets.image.gesture.unused;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class PageHandler extends Handler {

	private final WeakReference<AbsEasyImageUrlLayer<?>> layerRef;

	public PageHandler(AbsEasyImageUrlLayer<?> layer) {
		this.layerRef = new WeakReference<AbsEasyImageUrlLayer<?>>(layer);
	}

	@Override
	public void handleMessage(Message msg) {
		if (layerRef.get() != null) {
			if (msg.what == layerRef.get().pageLoadedMessage) {
				layerRef.get().flushPendingUrls();
				layerRef.get().scheduleSelectPage();
			}
			super.handleMessage(msg);
		}
	}

}

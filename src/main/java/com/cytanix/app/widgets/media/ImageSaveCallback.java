/*
 * Receives the engine's reply to an image download and passes it, with the save path, activity and
 * toast and loading flags, to a new background thread that writes the file.
 */
package com.cytanix.app.widgets.media;

import android.app.Activity;

import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

final class ImageSaveCallback extends LogicCallback {

	final String path;
	final Activity activity;
	final boolean showToast;
	final boolean showLoading;
	
	ImageSaveCallback(String path, Activity activity, boolean showToast, boolean showLoading) {
		this.path = path;
		this.activity = activity;
		this.showToast = showToast;
		this.showLoading = showLoading;
	}

	@Override
	public void callbackProcess(int statusWord, CytanixMap gmap) {
		DebugUtil.printd("MediaUtil", "getMediaImageInputStream, statusWord:" + statusWord);
		// The file write runs on its own thread, not on the thread the engine calls back on.
		new Thread(new ImageSaveTask(this, statusWord, gmap)).start();
	}
	
}

/*
 * Completes uploadRankBackground: on status 0 or 65637 it writes the image bytes found under key
 * -32761 to the prepared path, then calls the listener with the status and path.
 */
package com.cytanix.app.circle;

import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlerank.ImageLoadListener;

class SaveBackgroundCallback extends EngineCallback {
	
	final String path;
	final ImageLoadListener listener;
	final CircleRankOperation owner;
	
	SaveBackgroundCallback(CircleRankOperation host, String path, ImageLoadListener listener) {
		this.owner = host;
		this.path = path;
		this.listener = listener;
	}
	
	@Override
	public void callbackProcess(int state, CytanixMap resultMap) {
		if (state == 0 || state == 65637) {
			if (resultMap != null) {
				byte[] icon = resultMap.getByteArray(-32761);
				if (icon != null) {
					FileUtil.writeBytes(path, icon);
				}
			}
		}
		// Runs on every status, even when nothing was written, so the file at path may be stale or
		// absent; a null listener would throw here.
		listener.onImageLoaded(state, path);
	}
}

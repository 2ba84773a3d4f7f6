/*
 * Callback for the ad image request. On status 0 with a response, it copies into the shared
 * LoadResult the bytes under the key that matches the request's type: 264, -32761 or 286.
 */
package com.cytanix.app.widgets.imageloader;

import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ElementAdCallback extends LogicCallback {
	final ThumbImageDownloader downloader;
	final int type;
	final LoadResult result;
	
	ElementAdCallback(ThumbImageDownloader downloader, int type, LoadResult result) {
		this.downloader = downloader;
		this.type = type;
		this.result = result;
	}

	@Override
	public void callbackProcess(int status, CytanixMap resp) {
		if (status == 0 && resp != null) {
			if (type == 0) {
				result.data = resp.getByteArray(264);
			} else if (type == 1) {
				result.data = resp.getByteArray(-32761);
			} else {
				result.data = resp.getByteArray(286);
			}
		}
		// finished is written after data, so once the poller sees finished it also sees the data.
		// It is set on failure too, so polling ends early.
		result.finished = true;
	}
}

/*
 * Callback for the media image request. On status 1 it stores the bytes under key 651 in the
 * shared LoadResult, then always marks the result finished so the polling thread in
 * ThumbImageDownloader stops waiting.
 */
package com.cytanix.app.widgets.imageloader;

import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class AlbumThumbCallback extends LogicCallback {
	final ThumbImageDownloader downloader;
	final LoadResult result;
	
	AlbumThumbCallback(ThumbImageDownloader downloader, LoadResult result) {
		this.downloader = downloader;
		this.result = result;
	}

	@Override
	public void callbackProcess(int status, CytanixMap resp) {
		if (status == 1) {
			result.data = resp.getByteArray(651);
		}
		result.finished = true;
	}
}

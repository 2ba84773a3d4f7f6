package com.cytanix.app.widgets.imageloader;

/**
 * Shared between a callback thread and the polling thread; the fields are volatile so the poller
 * sees what the callback sets.
 */
class LoadResult {
	final ThumbImageDownloader downloader;
	volatile boolean finished;
	volatile byte[] data;
	
	LoadResult(ThumbImageDownloader downloader) {
		this.downloader = downloader;
	}
}

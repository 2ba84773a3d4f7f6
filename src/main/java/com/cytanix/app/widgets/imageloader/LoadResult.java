package com.cytanix.app.widgets.imageloader;

/**
 * Shared between a callback thread and the polling thread; the fields are plain, not volatile.
 */
class LoadResult {
	final ThumbImageDownloader downloader;
	boolean finished;
	byte[] data;
	
	LoadResult(ThumbImageDownloader downloader) {
		this.downloader = downloader;
	}
}

/*
 * Runs on the cache's bitmap thread: stores an already decoded bitmap under key, then calls
 * updateBitmap so matching views across open activities receive it.
 */
package cn.cytanix.nemo.logic.cache;

import android.graphics.Bitmap;

class BitmapPutTask implements Runnable {

	final CytanixCache cache;
	final String key;
	final Bitmap bitmap;
	
	BitmapPutTask(CytanixCache cache, String key, Bitmap bitmap) {
		this.cache = cache;
		this.key = key;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		cache.mBitmapCache.put(key, bitmap);
		cache.updateBitmap(key, bitmap);
	}
}

/*
 * Runs on the cache's bitmap thread and decodes raw image bytes, storing the result under key. A
 * decode failure stores a 1x1 ALPHA_8 placeholder and, unlike success, does not call updateBitmap,
 * so no views change.
 */
package cn.cytanix.nemo.logic.cache;

import android.graphics.Bitmap;

import cn.cytanix.nemo.util.BitmapUtil;

class BitmapDecodeTask implements Runnable {

	final CytanixCache cache;
	final byte[] data;
	final String key;
	
	BitmapDecodeTask(CytanixCache cache, byte[] data, String key) {
		this.cache = cache;
		this.data = data;
		this.key = key;
	}

	@Override
	public void run() {
		Bitmap icon = BitmapUtil.getBitmap(data);
		if (icon == null)   //解析错误
			cache.mBitmapCache.put(key, Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8));
		else {
			cache.mBitmapCache.put(key, icon);
			cache.updateBitmap(key, icon);
		}
	}
}

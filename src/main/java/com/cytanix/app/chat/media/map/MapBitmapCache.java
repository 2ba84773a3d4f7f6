/*
 * Bitmap memory cache whose limit and entry sizes are both in kilobytes, using the loader's byte
 * count for each bitmap.
 */
package com.cytanix.app.chat.media.map;

import android.graphics.Bitmap;
import android.util.LruCache;

class MapBitmapCache extends LruCache<String, Bitmap> {
	
	final MapImageLoader owner;
	
	MapBitmapCache(MapImageLoader owner, int cacheSize) {
		super(cacheSize);
		this.owner = owner;
	}

	protected int sizeOfEntry(String key, Bitmap bitmap) {
		final int bitmapSize = owner.getBitmapSize(bitmap) / 1024;
        // Rounds up to 1 so a bitmap under 1024 bytes still uses some budget.
        return bitmapSize == 0 ? 1 : bitmapSize;
	}
	
	@Override
	protected int sizeOf(String key, Bitmap value) {
		return sizeOfEntry(key, value);
	}
	
}

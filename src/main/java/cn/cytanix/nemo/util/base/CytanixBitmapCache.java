/*
 * Usage-frequency memory cache whose size limit is capped at 16 MB; for example, 40 MB becomes 16
 * MB.
 */
package cn.cytanix.nemo.util.base;

import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;

public class CytanixBitmapCache extends UsingFreqLimitedMemoryCache {

	public CytanixBitmapCache(int sizeLimit) {
		super(sizeLimit > 16 * 1024 * 1024 ? 16 * 1024 * 1024 : sizeLimit);
	}

}

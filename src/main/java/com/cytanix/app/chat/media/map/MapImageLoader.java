/*
 * Process-wide loader for static map thumbnails keyed by four coordinates. display shows a bitmap
 * from memory or the disk file. On a miss, loadImage queues the view under its key and submits one
 * download per pending key to a single worker thread. Each download posts back to the caller's
 * handler, where the apply task fills the queued views; destroy tears all of this down.
 */
package com.cytanix.app.chat.media.map;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.util.LruCache;
import android.widget.ImageView;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.base.BaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class MapImageLoader {

	private LruCache<String, Bitmap> memoryCache;
	private static MapImageLoader instance;
	boolean recycled;
	public static final String CACHE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/map/";
	/**
	 * Keys of downloads in flight, not URLs; a key stays here until its apply task runs, which
	 * stops duplicate downloads.
	 */
	ArrayList<String> pendingUrls;
	private ExecutorService executor;
	private ArrayList<Future<?>> futures;
	/**
	 * Views waiting for each key's download; one key may have several, e.g. two rows for the same
	 * place.
	 */
	HashMap<String, ArrayList<ImageView>> viewsByKey;
	
	private MapImageLoader(BaseApp app) {
		int cacheSize = calcCacheSize();
		memoryCache = new MapBitmapCache(this, cacheSize);
		recycled = false;
		pendingUrls = new ArrayList<String>();
		executor = Executors.newFixedThreadPool(1);
		futures = new ArrayList<Future<?>>();
		viewsByKey = new HashMap<String, ArrayList<ImageView>>();
	}
	
	int getBitmapSize(Bitmap bitmap) {
        return bitmap.getRowBytes() * bitmap.getHeight();
	}
	
	public static MapImageLoader getInstance(BaseApp app) {
		if (instance == null) {
			instance = new MapImageLoader(app);
		}
		return  instance;
	}
	
	/**
	 * Doubles print in their string form, so 22.5, 113.1, 22.6, 113.2 give
	 * "22.5_113.1_22.6_113.2", used both as the cache key and as the disk file name.
	 */
	final String makeKey(double orientationLatitude, double orientationLongitude, double latitude, double longitude) {
		return orientationLatitude + "_" + orientationLongitude + "_" + latitude + "_" + longitude;
	}
	
	private int calcCacheSize() {
		// A tenth of the maximum heap, in kilobytes to match MapBitmapCache: a 64 MB heap gives
		// 67108864/1024/10 = 6553.
		return (int) (Runtime.getRuntime().maxMemory() / 1024 / 10);
	}
	
	private Bitmap getCachedBitmap(double orientationLatitude, double orientationLongitude, double latitude, double longitude) {
		Bitmap bitmap = null;
		if (memoryCache == null) {
			int cacheSize = calcCacheSize();
			memoryCache = new LruCache<String, Bitmap>(cacheSize);
		} else {
			bitmap = memoryCache.get(makeKey(orientationLatitude, orientationLongitude, latitude, longitude));
		}
		return bitmap;
	}
	
	public Bitmap getBitmap(double orientationLatitude, double orientationLongitude, double latitude, double longitude) {
		Bitmap bitmap = getCachedBitmap(orientationLatitude, orientationLongitude, latitude, longitude);
		// A missing or recycled memory entry falls back to the file under CACHE_DIR named by the
		// key.
		if (bitmap == null || bitmap.isRecycled()) {
			bitmap = BitmapUtil.getBitmap(CACHE_DIR + makeKey(orientationLatitude, orientationLongitude, latitude, longitude));
		}
		return bitmap;
	}
	
	/**
	 * Stops the worker, attempting to interrupt a running download, then recycles cached bitmaps
	 * and nulls the collections. It clears the singleton so the next getInstance builds a fresh
	 * loader; this instance must not be used for display afterwards.
	 */
	public void destroy() {
		if (executor != null)
			executor.shutdownNow();
		if (futures != null) {
			futures.clear();
			futures = null;
		}
		clearCache();
		recycled = true;
		if (instance != null) {
			instance = null;
		}
	}
	
	public void display(ImageView imageView, double orientationLatitude, double orientationLongitude, double latitude, double longitude) {
		// The tag is set before any lookup so a later apply task can tell whether this view still
		// shows these coordinates.
		imageView.setTag(makeKey(orientationLatitude, orientationLongitude, latitude, longitude));
		imageView.setBackgroundColor(0xffd0d0d0);
		Bitmap bitmap = getBitmap(orientationLatitude, orientationLongitude, latitude, longitude);
		if (bitmap == null) {
			loadImage(imageView, orientationLatitude, orientationLongitude, latitude, longitude);
		} else {
			if (!recycled && !bitmap.isRecycled()) {
				try {
					imageView.setImageBitmap(bitmap);
				} catch (Exception e) {
					
				}
			} 
		}
	}
	
	public void clearCache() {
		if (memoryCache != null) {
			for (Bitmap bitmap : memoryCache.snapshot().values()) {
				if (bitmap != null) {
					if (!bitmap.isRecycled()) {
						bitmap.recycle();
					}
				}
			}
			memoryCache.evictAll();
			memoryCache = null;
		}
		if (viewsByKey != null) {
			for (ArrayList<ImageView> list : viewsByKey.values()) {
				if (list != null) {
					list.clear();
				}
			}
			viewsByKey.clear();
			viewsByKey = null;
		}
		if (pendingUrls != null) {
			pendingUrls.clear();
			pendingUrls = null;
		}
	}

	public void loadImage(ImageView imageView, double orientationLatitude, double orientationLongitude, double latitude, double longitude) {
		// Created on the calling thread, which must have a Looper; the apply task runs there.
		Handler handler = new Handler();
		ArrayList<ImageView> array = viewsByKey.get(makeKey(orientationLatitude, orientationLongitude, latitude, longitude));
		if (array == null) {
			array = new ArrayList<ImageView>();
		}
		if (!array.contains(imageView)) {
			array.add(imageView);
			viewsByKey.put(makeKey(orientationLatitude, orientationLongitude, latitude, longitude), array);
		}
		if (!pendingUrls.contains(makeKey(orientationLatitude, orientationLongitude, latitude, longitude))) {
			pendingUrls.add(makeKey(orientationLatitude, orientationLongitude, latitude, longitude));
			if (!executor.isShutdown() && !recycled) {
				Future<?> future = executor.submit(new MapImageDownloadTask(this, orientationLatitude, orientationLongitude, 
						latitude, longitude, handler));
				futures.add(future);
			}
		}
	}
	
}

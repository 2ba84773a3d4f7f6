/*
 * Downloads one static map image from the AMap web service on the loader's worker thread. It
 * writes the image to the disk cache under its coordinate key and posts a MapImageApplyTask, so
 * waiting views update on the handler's thread.
 */
package com.cytanix.app.chat.media.map;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import cn.cytanix.nemo.util.BitmapUtil;

import java.io.InputStream;
import java.net.URL;

class MapImageDownloadTask implements Runnable {
	
	final MapImageLoader owner;
	final double orientationLatitude;
	final double orientationLongitude;
	final double latitude;
	final double longitude;
	final Handler handler;
	
	MapImageDownloadTask(MapImageLoader owner, double orientationLatitude, double orientationLongitude, 
			double latitude, double longitude, Handler handler) {
		this.owner = owner;
		this.orientationLatitude = orientationLatitude;
		this.orientationLongitude = orientationLongitude;
		this.latitude = latitude;
		this.longitude = longitude;
		this.handler = handler;
	}
	
	@Override
	public void run() {
		try {
			String str = "http://restapi.amap.com/v3/staticmap?" +
					"location=%1f,%2f" +
					"&zoom=18" +
					"&size=600*300" +
					"&markers=mid,,A:%3f,%4f" +
					"&key=YOUR_AMAP_KEY";
			
			// The four coordinates fill the placeholders in order; "%1f" and the rest set a
			// minimum width, not an argument index, so each prints with six decimals, e.g. 22.5 as
			// "22.500000".
			URL url = new URL(String.format(str, orientationLatitude, orientationLongitude, latitude, longitude));
			InputStream is = url.openStream();
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			// The apply task gets the image by reading this file back through getBitmap, not from
			// this local bitmap.
			BitmapUtil.saveBmpToSd(bitmap, MapImageLoader.CACHE_DIR + owner.makeKey(orientationLatitude, orientationLongitude, latitude, longitude), 100);
			handler.post(new MapImageApplyTask(this));
		} catch (Exception e) {
			// A failed download still posts, so the key leaves pendingUrls (a later display tries
			// again) and the waiting views get the default map icon.
			handler.post(new MapImageApplyTask(this));
		}
	}
	
}

/*
 * Image source for Universal Image Loader that handles the app's own URI prefixes. Album URIs are
 * turned into local file paths by ThumbUris and read as files. Photo wall, ad and media URIs carry
 * JSON after the prefix; that JSON is packed into a CytanixMap request and sent through the app
 * transmitter. The loader thread then waits by polling a LoadResult that the matching callback
 * fills from another thread. Each such load blocks for up to 5 or 10 seconds and yields a byte
 * stream, or null on timeout, failure or empty JSON. Any other URI goes to the base class.
 */
package com.cytanix.app.widgets.imageloader;

import android.content.Context;
import android.util.Base64;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public class ThumbImageDownloader extends BaseImageDownloader {
	public ThumbImageDownloader(Context context) {
		super(context);
	}
	
	@Override
	protected InputStream getStreamFromOtherSource(String imageUri, Object extra)
			 throws IOException {
		// The album and media tests match only a short prefix and leave the exact form to the
		// helpers; photo wall and ad need the full scheme.
		if (imageUri.startsWith("AAlbum")) {//相册的一些东西
			return getStreamFromAlbum(imageUri, extra);
		} else if (imageUri.startsWith("AMedia")) {//对话界面media的一些东西
			return getStreamFromMedia(imageUri, extra);
		} else if (imageUri.startsWith("APhotoWall://")) {
			return getStreamFromPhotoWall(imageUri, extra);
		} else if (imageUri.startsWith("AElementAD://")) {
			return getStreamFromElementAd(imageUri, extra);
		}
		return super.getStreamFromOtherSource(imageUri, extra);
	}
	
	private InputStream getStreamFromAlbum(String imageUri, Object extra) throws IOException {
		String localFile = null;
		if (imageUri.startsWith("AAlbumThumb://")) {//相册里面原图对应的缩略图
			localFile = ThumbUris.loadAlbumThumb(imageUri);
		} else if (imageUri.startsWith("AAlbumVideoThumb://")) {//本地视频源的缩略图
			localFile = ThumbUris.loadAlbumVideoThumb(imageUri);
		} else if (imageUri.startsWith("AAlbumRaw://")) {//相册列表的原图
			localFile = ThumbUris.loadAlbumRaw(imageUri);
		}
		if (localFile != null) {
			// The local path is wrapped as a file URI so the base class's file reader opens it.
			return getStreamFromFile(ImageDownloader.Scheme.FILE.wrap(localFile), extra);
		}
		// An unknown album form, or one whose local file could not be resolved, falls back to the
		// base class.
		return super.getStreamFromOtherSource(imageUri, extra);
	}
	
	private InputStream getStreamFromPhotoWall(String imageUri, Object extra)  {
		String json = imageUri.substring("APhotoWall://".length());
		// An empty JSON part, such as the one left by a failed buildPhotoWallJson, yields no
		// image.
		if (json == null || json.equals("")) {
			return null;
		}
		return fetchPhotoThumb(json);
	}
	
	private InputStream fetchPhotoThumb(final String json) {
		try {
			JSONObject info = new JSONObject(json);
			CytanixMap map = new CytanixMap();
			// getLong and getInt throw when a key is missing; the exception is caught below and
			// null is returned.
			long photoCode = info.getLong("photoCode");
			map.put(5, photoCode);		/** 图片码*/
			map.put(-30432, 4L);
			// This request differs from the ad request only in this value and in which callback
			// class it uses.
			map.put(-30457, (long)512 * 16);
			int cloudServer = info.getInt("type");
			// The type decides which key is flagged, and PhotoWallCallback reads the reply from
			// that same key.
			if (cloudServer == 0) {
				map.put(264, 1L);
			} else if (cloudServer == 1) {
				map.put(-32761, 1L);
			} else {
				map.put(286, 1L);
			}
			final byte[] data = map.toByteArray();
			
			final LoadResult result = new LoadResult(this);
			final PhotoWallCallback callback = new PhotoWallCallback(this, cloudServer, result);
			
			// The command does not block: the callback runs on another thread and fills result,
			// which is polled below.
			CytanixApp.getInstance().getTransmiter().engineCmd(callback, 2314, 
					CytanixApp.getInstance().getAccountCode(), 0L, 0, data, data.length);
			
			// Polling runs in 20 ms steps: type 0 waits at most 5000 ms (250 checks) and other
			// types 10000 ms (500 checks). time counts sleeps, not measured elapsed time.
			int time = 0;
			int timeout = 10*1000;
			if (cloudServer == 0) {
				timeout = 5*1000;
			}
			while (!result.finished && time < timeout) {
				try {
					Thread.sleep(20);
				} catch (Exception e) {
					// An interrupt ends the wait at once by marking the result finished.
					result.finished = true;
				}
				time+=20;
			}
			
			// data is still null after a timeout or a failed status, and then null is returned.
			if (result.data != null) {
				ByteArrayInputStream data2 = new ByteArrayInputStream(result.data);
				// The result drops its reference to the array; the returned stream still holds it.
				result.data = null;
				return data2;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	private InputStream getStreamFromElementAd(String imageUri, Object extra)  {
		String json = imageUri.substring("AElementAD://".length());
		if (json == null || json.equals("")) {
			return null;
		}
		return fetchElementAdImage(json);
	}
	
	/**
	 * Follows the same flow as fetchPhotoThumb, with a different value under key -30457 and
	 * ElementAdCallback as the callback.
	 */
	private InputStream fetchElementAdImage(final String json) {
		try {
			JSONObject info = new JSONObject(json);
			CytanixMap map = new CytanixMap();
			long photoCode = info.getLong("photoCode");
			map.put(5, photoCode);		/** 图片码*/
			map.put(-30432, 4L);
			map.put(-30457, (long)256 * 53);
			int cloudServer = info.getInt("type");
			if (cloudServer == 0) {
				map.put(264, 1L);
			} else if (cloudServer == 1) {
				map.put(-32761, 1L);
			} else {
				map.put(286, 1L);
			}
			final byte[] data = map.toByteArray();
			
			final LoadResult result = new LoadResult(this);
			final ElementAdCallback callback = new ElementAdCallback(this, cloudServer, result);
			
			CytanixApp.getInstance().getTransmiter().engineCmd(callback, 2314, 
					CytanixApp.getInstance().getAccountCode(), 0L, 0, data, data.length);
			
			int time = 0;
			int timeout = 10*1000;
			if (cloudServer == 0) {
				timeout = 5*1000;
			}
			while (!result.finished && time < timeout) {
				try {
					Thread.sleep(20);
				} catch (Exception e) {
					result.finished = true;
				}
				time+=20;
			}
			
			if (result.data != null) {
				ByteArrayInputStream data2 = new ByteArrayInputStream(result.data);
				result.data = null;
				return data2;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private InputStream getStreamFromMedia(String imageUri, Object extra)  {
		String json = null;
		if (imageUri.startsWith("AMediaThumb://")) {//对话界面media对应的消息条目对应的点播云原图
			json = imageUri.substring("AMediaThumb://".length());
		}

		// This is a separate if, not an else-if. For an AMediaThumb URI neither branch below
		// matches, so json keeps the value set above.
		if (imageUri.startsWith("AMediaVideoThumb://")) {
			json = imageUri.substring("AMediaVideoThumb://".length());
		} else if (imageUri.startsWith("AMediaScreen://")) {
			json = imageUri.substring("AMediaScreen://".length());
		}
		
		// An unknown media form leaves json null.
		if (json == null || json.equals("")) {
			return null;
		}
		
		return fetchMediaThumb(json);
	}
	
	private InputStream fetchMediaThumb(final String json) {
		try {
			JSONObject info = new JSONObject(json);
			CytanixMap map = new CytanixMap();
			// The fields come from the JSON built by ThumbUris.buildMediaJson; msgMedia is
			// Base64-decoded back into bytes.
			map.put(-30461, info.getLong("msgCode"));
			map.put(17, info.getLong("roomCode"));
			map.put(662, info.getLong("type"));
			map.put(-30453, info.getLong("rank"));
			map.put(-31736, Base64.decode((String) info.get("msgMedia"), Base64.DEFAULT));
			// cycle, hookflag and index go into a nested map stored under key -30456.
			CytanixMap map1 = new CytanixMap();
			map1.put(292, info.getInt("cycle"));
			map1.put(-31728, info.getInt("hookflag"));
			map1.put(706, info.getInt("index"));
			map.put(-30456, map1);
			final byte[] data = map.toByteArray();
			
			final LoadResult result = new LoadResult(this);
			final AlbumThumbCallback callback = new AlbumThumbCallback(this, result);
			
			// Media uses command 2053 and AlbumThumbCallback, which treats status 1 as success.
			CytanixApp.getInstance().getTransmiter().engineCmd(callback, 2053, 
					CytanixApp.getInstance().getAccountCode(), 0L, 0, data, data.length);
			int time = 0;
			int timeout = 0;
			// The timeout follows the type put into the request. Thumb URIs carry type 0 and wait
			// 5 s; screen URIs carry the item's roomKey and wait 10 s unless it is 0.
			if (map.getLong(662) == 0) {
				timeout = 5*1000;
			} else {
				timeout = 10*1000;
			}
			while (!result.finished && time < timeout) {
				try {
					Thread.sleep(20);
				} catch (Exception e) {
					result.finished = true;
				}
				time+=20;
			}
			
			if (result.data != null) {
				ByteArrayInputStream data2 = new ByteArrayInputStream(result.data);
				result.data = null;
				return data2;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}

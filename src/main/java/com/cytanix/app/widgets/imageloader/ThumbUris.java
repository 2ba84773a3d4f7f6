/*
 * Builds and resolves the custom image URIs that ThumbImageDownloader handles. The album and video
 * forms embed a plain path, plus the album code for thumbnails, and have load methods that turn
 * them into local file paths. The media, photo wall and ad forms embed JSON whose keys must match
 * what the downloader reads. JSON building catches errors and yields an empty string, so such a
 * URI is only its prefix and loads no image.
 */
package com.cytanix.app.widgets.imageloader;

import android.util.Base64;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.constant.FilePath;

import com.cytanix.app.chat.message.ChatBaseData;

import java.io.File;

import org.json.JSONObject;

/**
 * 本地缩略图URI构造
 *
 */
public class ThumbUris {
	/**
	 * 构造本地相册的缩略图URI
	 * @param albumCode 相册码
	 * @param photoPath 图片路径
	 * @return 本地相册的缩略图URI
	 */
	public static String albumThumbUri(long albumCode, String photoPath) {
		// The first colon separates the code from the path, so the path itself may contain colons.
		return "AAlbumThumb://" + albumCode + ":" + photoPath;
	}
	
	public static String loadAlbumThumb(String uri) {
		// The prefix is cut off by its length without being checked, so callers must pass a URI of
		// this form.
		uri = uri.substring("AAlbumThumb://".length());
		if (uri.equals("")) {
			return null;
		}
		int sep = uri.indexOf(":");
		// A missing colon, or one at the end, is rejected. For example, "12:/a.jpg" gives code 12
		// and path "/a.jpg", while "12:" gives null.
		if (sep < 0 || sep >= uri.length() - 1) {
			return null;
		}
		String albumCodestr = uri.substring(0, sep);
		// The code stays -1 when parsing fails, so a non-numeric or negative code returns null.
		long albumCode = -1;
		try {
			albumCode = Long.parseLong(albumCodestr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (albumCode < 0) {
			return null;
		}
		String photoPath = uri.substring(sep + 1);
		String bitmapPath = BitmapUtil.getAlbumThumbnailBitmap(albumCode, photoPath);
		// When no album thumbnail file exists, it falls back to BitmapUtil's system thumbnail,
		// passing 120.
		if (bitmapPath == null) {
			bitmapPath = BitmapUtil.getImageSystemThumbnail(albumCode, photoPath, 120);
		}
		return bitmapPath;
	}
	
	/**
	 * 构造媒体源的缩略图URI
	 * @param item 消息条目
	 * @param index 媒体序号
	 * @return 媒体源的缩略图URI
	 */
	public static String mediaThumbUri(ChatBaseData item, int index) {
		// The thumb form puts type 0 into the JSON, which selects the 5 s timeout in the
		// downloader.
		return "AMediaThumb://" + buildMediaJson(item, index, true);
	}
	
	private static String buildMediaJson(ChatBaseData item, int index, boolean thumb) {
		String str = "";
		try {
			JSONObject json = new JSONObject();
			json.put("msgCode", item.itemKey);
			json.put("roomCode", item.itemExtraA);
			json.put("rank", item.itemExtraB);
			json.put("cycle", item.itemFlagA);
			json.put("hookflag", item.itemFlagB);
			json.put("index", index);
			if (thumb) {
				json.put("type", 0);
			} else {
				// The screen form uses the item's roomKey as the type.
				json.put("type", item.roomKey);
			}
			// The media bytes are Base64-encoded so they fit in JSON; fetchMediaThumb decodes them
			// again.
			json.put("msgMedia", Base64.encodeToString(item.itemBytes, Base64.DEFAULT));
			str = json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}
	
	/**
	 * 构造本地视频源的缩略图URI
	 * @param videoPath 视频路径
	 * @return 本地视频源的缩略图URI
	 */
	public static String albumVideoThumbUri(String videoPath) {
		return "AAlbumVideoThumb://" + videoPath;
	}
	
	public static String loadAlbumVideoThumb(String uri) {
		uri = uri.substring("AAlbumVideoThumb://".length());
		if (uri.equals("")) {
			return null;
		}
		// The video path is used unchanged, with 120 passed as the size argument.
		return BitmapUtil.getVideoSystemThumbnail(uri, 120);
	}
	
	/**
	 * 构造相册列表原图URI
	 * @param photoPath 图片路径
	 * @return 相册列表原图URI
	 */
	public static String albumRawUri(String photoPath) {
		return "AAlbumRaw://" + photoPath;
	}
	
	public static String loadAlbumRaw(String uri) {
		uri = uri.substring("AAlbumRaw://".length());
		if (uri.equals("")) {
			return null;
		}
		// An existing screen-size file is used if present; otherwise BitmapUtil is asked for one.
		String path = FilePath.getPhotoAlbumScreenPath(uri);
		File path2 = new File(path);
		if (!path2.exists()) {
			path = BitmapUtil.getAlbumScreenBitmap(uri);
		}
		return path;
	}
	
	/**
	 * 构造媒体源图片URI
	 */
	public static String mediaScreenUri(ChatBaseData item, int index) {
		return "AMediaScreen://" + buildMediaJson(item, index, false);
	}
	
	/**
	 * 构造照片墙URI
	 * @param photoCode 照片码
	 * @param cloudServer 数据源类型
	 * @return 照片墙URI
	 */
	public static String photoWallUri(long photoCode, int cloudServer) {
		return "APhotoWall://" + buildPhotoWallJson(photoCode, cloudServer);
	}
		
	private static String buildPhotoWallJson(final long photoCode, final int cloudServer) {
		String str = "";
		try {
			JSONObject json = new JSONObject();
			// type and photoCode are the keys that fetchPhotoThumb reads.
			json.put("type", cloudServer);
			json.put("photoCode", photoCode);
			str = json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}
	
	/**
	 * 构造广告位URI
	 * @param photoCode 图片码
	 * @param cloudServer 数据源类型
	 * @return 广告位URI
	 */
	public static String elementAdUri(long photoCode, int cloudServer) {
		// The JSON has the same shape as the photo wall form; only the prefix differs, and that
		// decides the handler and callback used.
		return "AElementAD://" + buildElementAdJson(photoCode, cloudServer);
	}
	
	private static String buildElementAdJson(final long photoCode, final int cloudServer) {
		String str = "";
		try {
			JSONObject json = new JSONObject();
			json.put("type", cloudServer);
			json.put("photoCode", photoCode);
			str = json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}
}

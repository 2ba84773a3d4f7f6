/*
 * Reads images or videos from the shared external media store and keeps only entries whose file
 * still exists and whose path has no segment starting with a dot. It returns them either grouped
 * into buckets or as flat PhotoItem lists. queryBuckets builds the groups in one pass over a
 * newest-first cursor. queryBucketItems lists one image bucket in a caller-chosen order, and
 * queryItems takes the newest entries up to a limit. Each method opens and closes its own cursor,
 * and the two column arrays are the only state they share.
 */
package com.cytanix.app.widgets.photoalbum.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.Images;
import android.provider.MediaStore.Images.ImageColumns;
import android.provider.MediaStore.Video;
import android.provider.MediaStore.Video.VideoColumns;
import android.text.TextUtils;

import cn.cytanix.nemo.util.debug.DebugUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AlbumBucket implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Number of kept entries in the bucket; queryBuckets raises it each time it adds an item, so
	 * there it matches items.size().
	 */
	public int count;
	public String name;
	/**
	 * Path and id of the bucket's first kept entry, which with the newest-first order is its most
	 * recently modified one.
	 */
	public String firstPath;
	public int firstId;
	public String bucketId;
	public ArrayList<PhotoItem> items = new ArrayList<PhotoItem>();
	public boolean isImage;
	
	/**
	 * Column order matters: index 1 is the id, 2 the bucket id, 3 the bucket name, 4 the file path
	 * and 5 the size. queryBuckets and queryItems read columns by these positions, so both arrays
	 * must keep the same order.
	 */
	private final static String[] IMAGE_PROJECTION = { ImageColumns.DISPLAY_NAME, ImageColumns._ID, ImageColumns.BUCKET_ID, ImageColumns.BUCKET_DISPLAY_NAME, ImageColumns.DATA, ImageColumns.SIZE };
	private final static String[] VIDEO_PROJECTION = { VideoColumns.DISPLAY_NAME, VideoColumns._ID, VideoColumns.BUCKET_ID, VideoColumns.BUCKET_DISPLAY_NAME, VideoColumns.DATA, VideoColumns.SIZE };

	/** 
	 * 获得照片分组列表
	 */
	public static ArrayList<AlbumBucket> queryBuckets(Context context, boolean isImage) {
		Uri uri = isImage ? Images.Media.EXTERNAL_CONTENT_URI : Video.Media.EXTERNAL_CONTENT_URI;
		String[] projection = isImage ? IMAGE_PROJECTION : VIDEO_PROJECTION;
		
		ArrayList<AlbumBucket> list = new ArrayList<AlbumBucket>();
		Map<String, String> map = new HashMap<String, String>();

		Cursor cursor = null;
		try {
			// Files come newest first by modification time, which decides each bucket's first
			// entry and the order of its items.
			cursor = Images.Media.query(context.getContentResolver(), uri, projection, null, "date_modified desc");
			if (cursor != null && cursor.moveToFirst()) {
				do {
					final String imagePath = cursor.getString(cursor.getColumnIndex(projection[4]));
					if (!TextUtils.isEmpty(imagePath)) {
						boolean isHidden = false;
						// Any path segment starting with a dot marks the entry as hidden, for
						// example /sdcard/.thumbs/a.jpg splits into "", sdcard, .thumbs and a.jpg,
						// and .thumbs excludes it.
						String[] array = imagePath.split(File.separator);
						for (String pathPart : array) {
							if (pathPart.startsWith(".")) {
								isHidden = true;
								break;
							}
						}
						if (!isHidden) {
							// Store rows can refer to files no longer on disk, so only entries
							// whose file exists are kept.
							if (new File(imagePath).exists()) {
								final int imageId = cursor.getInt(cursor.getColumnIndex(projection[1]));
								final String bucketId = cursor.getString(cursor.getColumnIndex(projection[2]));
								final String bucketName = cursor.getString(cursor.getColumnIndex(projection[3]));
								final String size = cursor.getString(cursor.getColumnIndex(projection[5]));
								
								PhotoItem photoItem = new PhotoItem();
								photoItem.id = imageId;
								photoItem.isImage = isImage;
								photoItem.path = imagePath;
								photoItem.size = size;
								photoItem.bucketId = bucketId;

								// The map only records which bucket ids have been seen; the
								// existing bucket is then found by scanning list in order.
								if (!map.containsKey(bucketId)) {
									AlbumBucket album = new AlbumBucket();
									album.bucketId = bucketId;
									album.name = bucketName;
									album.firstId = imageId;
									album.firstPath = imagePath;
									album.count = 1;
									album.isImage = isImage;
									album.items.add(photoItem);
									map.put(bucketId, bucketName);
									list.add(album);
								} else {
									for (AlbumBucket album : list) {
										if (album.bucketId.equals(bucketId)) {
											album.count++;
											album.items.add(photoItem);
											break;
										}
									}
								}
							}
						}
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			// Any failure ends the scan but still returns the buckets built so far.
			e.printStackTrace();
		} finally {
			if (cursor != null && (!cursor.isClosed())) {
				cursor.close();
			}
		}
		return list;
	}
	
	/**
	 * 获得分组里面照片列表
	 */
	public static ArrayList<PhotoItem> queryBucketItems(Context context, String bucketId, String sortOrder) {
		ArrayList<PhotoItem> list = new ArrayList<PhotoItem>();

		Cursor cursor = null;
		String selection = Images.Media.BUCKET_ID + "=?";
		try {
			
			// Only images are queried here, filtered to one bucket through a bound argument, with
			// sortOrder passed straight to the store; the items get no size or bucketId.
			cursor = Images.Media.query(context.getContentResolver(), Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, selection, new String[] { bucketId }, sortOrder);
			if (cursor != null && cursor.moveToFirst()) {
				do {
					// Columns are looked up by name here rather than by position in the
					// projection.
					final int id = cursor.getInt(cursor.getColumnIndex(Images.Media._ID));
					final String path = cursor.getString(cursor.getColumnIndex(Images.Media.DATA));
					if (!TextUtils.isEmpty(path)) {
						boolean isHidden = false;
						String[] array = path.split(File.separator);
						for (String pathPart : array) {
							if (pathPart.startsWith(".")) {
								isHidden = true;
								break;
							}
						}
						if (!isHidden) {
							if (new File(path).exists()) {
								PhotoItem photoItem = new PhotoItem();
								photoItem.id = id;
								photoItem.path = path;
								photoItem.isImage = true;
								list.add(photoItem);
							}
						}
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception ex) {
			// On failure the items read before it are still returned.
			DebugUtil.printe("Exception", "Exception:" + ex);
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return list;
	}

	/** 
	 * 获得最近的照片或视频列表，最多limit个
	 */
	public static ArrayList<PhotoItem> queryItems(Context context, int limit, boolean isImage) {
		Uri uri = isImage ? Images.Media.EXTERNAL_CONTENT_URI : Video.Media.EXTERNAL_CONTENT_URI;
		String[] projection = isImage ? IMAGE_PROJECTION : VIDEO_PROJECTION;
		
		ArrayList<PhotoItem> list = new ArrayList<PhotoItem>();
		Cursor cursor = null;
		try {
			cursor = Images.Media.query(context.getContentResolver(), uri, projection, null, "date_modified desc");
			if (cursor != null) {
				// moveToNext from the starting position reaches the first row; a limit of zero or
				// less returns an empty list without reading any row.
				while (limit > 0 && cursor.moveToNext()) {
					final int imageId = cursor.getInt(cursor.getColumnIndex(projection[1]));
					final String imagePath = cursor.getString(cursor.getColumnIndex(projection[4]));
					if (!TextUtils.isEmpty(imagePath)) {
						boolean isHidden = false;
						String[] array = imagePath.split(File.separator);
						for (String pathPart : array) {
							if (pathPart.startsWith(".")) {
								isHidden = true;
								break;
							}
						}
						if (!isHidden) {
							if (new File(imagePath).exists()) {
								final String size = cursor.getString(cursor.getColumnIndex(projection[5]));
								PhotoItem photoItem = new PhotoItem();
								photoItem.id = imageId;
								photoItem.isImage = isImage;
								photoItem.path = imagePath;
								photoItem.size = size;
								list.add(photoItem);
								// Only kept entries count toward the limit, so with limit 3 and a
								// hidden second row the loop reads four rows.
								limit --;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null && (!cursor.isClosed())) {
				cursor.close();
			}
		}
		return list;
	}
}

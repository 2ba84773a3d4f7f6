/*
 * Holds the state shared by the album screens and turns picked items into result labels. The
 * constructor starts the media store load. Screens then read folders and recent items and open a
 * folder with setDirInfo. They keep the selection in photoMap, keyed by path, and sourcePaths
 * marks the paths to send at original size. Before a preview, buildInfos refills the one infos
 * list that preview fragments hold. loadAlbumInfos builds labels on a new thread, swaps them into
 * thumbnails and sends message 3, after which the receiver reads getThumbnails.
 */
package com.cytanix.app.widgets.photoalbum;

import android.content.Context;
import android.os.Handler;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.MD5Util;

import com.cytanix.app.widgets.photoalbum.data.AlbumBucket;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;
import com.cytanix.app.widgets.photoalbum.data.PhotoAlbumInfo;
import com.cytanix.app.widgets.photoalbum.data.PhotoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * The photo album's data: the folders and recent items read from the media store (message 1 when
 * read), the open folder, the selection (by path) with the items marked to go in their original
 * size, the list a preview pages through, and the labels handed back when sending (message 3 when
 * they are made).
 */
public class AlbumManager {

	final Context context;
	final Handler handler;
	/** Photos (true) or videos (false). */
	final boolean photoMode;
	ArrayList<AlbumBucket> dirs = new ArrayList<AlbumBucket>();
	ArrayList<PhotoItem> photos = new ArrayList<PhotoItem>();
	/**
	 * Result labels for the caller. The list object is never reassigned; its contents are replaced
	 * as a whole when a load finishes.
	 */
	final ArrayList<AlbumLabels> thumbnails = new ArrayList<AlbumLabels>();

	/** The open folder's items; one list for the life of the album, refilled per folder. */
	private final ArrayList<PhotoItem> dirItems = new ArrayList<PhotoItem>();
	/**
	 * Keyed by path, so picking the same path twice keeps one entry; in addInfo the later info
	 * replaces the earlier one.
	 */
	private final HashMap<String, PhotoAlbumInfo> photoMap = new HashMap<String, PhotoAlbumInfo>();
	/**
	 * Paths to send at original size. removePhoto does not touch this set; unmarkSource and
	 * release are the only ways entries leave it.
	 */
	private final HashSet<String> sourcePaths = new HashSet<String>();
	/**
	 * Cleared and refilled in place by buildInfos, so anyone holding the list from getInfos sees
	 * each rebuild.
	 */
	private final ArrayList<PhotoAlbumInfo> infos = new ArrayList<PhotoAlbumInfo>();
	private String dirName = "";
	private String dirKey = "";

	public AlbumManager(Context context, boolean photoMode, Handler handler) {
		this.context = context;
		this.photoMode = photoMode;
		this.handler = handler;
		// The load starts inside the constructor, so the handler passed in must already be able to
		// take its messages.
		new LoadAlbumTask(this).execute();
	}

	public ArrayList<AlbumBucket> getDirs() {
		return dirs;
	}

	/** The most recent items, newest first. */
	public ArrayList<PhotoItem> getPhotos() {
		return photos;
	}

	/** The open folder's items. */
	public ArrayList<PhotoItem> getSelectedPhotos() {
		return dirItems;
	}

	/**
	 * Copies the bucket's item references into dirItems rather than keeping the bucket's list, so
	 * later changes to that list do not reach dirItems.
	 */
	public void setDirInfo(AlbumBucket bucket) {
		dirItems.clear();
		dirItems.addAll(bucket.items);
		dirName = bucket.name;
		dirKey = bucket.bucketId;
	}

	public String getDirName() {
		return dirName;
	}

	public void setDirName(String name) {
		dirName = name;
	}

	public void setDirKey(String key) {
		dirKey = key;
	}

	public String getSelectedDirId() {
		return dirKey;
	}

	public HashMap<String, PhotoAlbumInfo> getPhotoMap() {
		return photoMap;
	}

	public int getCount() {
		return photoMap.size();
	}

	public boolean hasPhoto(String path) {
		return photoMap.containsKey(path);
	}

	public void addInfo(PhotoAlbumInfo info) {
		photoMap.put(info.path, info);
	}

	public void removePhoto(String path) {
		photoMap.remove(path);
	}

	/** Selects the item (if it is not yet) to go in its original size. */
	public void markSource(PhotoAlbumInfo info) {
		if (!photoMap.containsKey(info.path)) {
			// An existing entry for the path is kept, not replaced by info.
			photoMap.put(info.path, info);
		}
		sourcePaths.add(info.path);
	}

	public void unmarkSource(String path) {
		sourcePaths.remove(path);
	}

	/** Whether the item goes in its original size. */
	public boolean isSourceMarked(String path) {
		return sourcePaths.contains(path);
	}

	/**
	 * Fills the list a preview pages through: 0 the open folder, 2 the recent items, anything
	 * else the selection.
	 */
	public void buildInfos(int mode) {
		infos.clear();
		if (mode == 0 || mode == 2) {
			for (PhotoItem item : mode == 0 ? dirItems : photos) {
				// New PhotoAlbumInfo objects are built from each item's path, id and size, so they
				// are separate from the objects in the selection.
				infos.add(new PhotoAlbumInfo(item.path, item.id, false, item.size));
			}
		} else {
			// The order follows HashMap iteration, not the order in which items were picked.
			infos.addAll(photoMap.values());
		}
	}

	public ArrayList<PhotoAlbumInfo> getInfos() {
		return infos;
	}

	public PhotoAlbumInfo getInfo(int position) {
		// position must lie within the list last built, or get throws IndexOutOfBoundsException.
		return infos.get(position);
	}

	public ArrayList<AlbumLabels> getThumbnails() {
		return thumbnails;
	}

	/** One picked photo, its original too when isSource. */
	public void loadPhotoInfo(String path, long photoId, boolean isSource) {
		if (isSource) {
			// The mark is set before the worker starts, so the worker's check finds it and fills
			// rawPath.
			sourcePaths.add(path);
		}
		// A single pick goes through the same worker as a multi-photo pick, with "0" as its size
		// argument.
		ArrayList<PhotoAlbumInfo> one = new ArrayList<PhotoAlbumInfo>();
		one.add(new PhotoAlbumInfo(path, photoId, false, "0"));
		loadAlbumInfos(one);
	}

	/** The selected photos: thumbnail, screen copy and MD5 each, and the original where marked. */
	public void loadAlbumInfos(final List<PhotoAlbumInfo> selected) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Labels are gathered locally, so thumbnails is changed only once, after every
				// file is done and just before message 3.
				ArrayList<AlbumLabels> labels = new ArrayList<AlbumLabels>();
				for (PhotoAlbumInfo info : selected) {
					AlbumLabels label = new AlbumLabels();
					label.path = info.path;
					label.thumbPath = valueOf(BitmapUtil.getAlbumThumbnailBitmap(info.size, info.path));
					label.screenPath = valueOf(BitmapUtil.getAlbumScreenBitmap(info.path));
					if (sourcePaths.contains(info.path)) {
						// rawPath is set only for marked paths; for the rest it keeps whatever
						// value AlbumLabels starts with.
						label.rawPath = info.path;
					}
					label.md5 = valueOf(MD5Util.getFileMD5(new File(info.path)));
					labels.add(label);
				}
				thumbnails.clear();
				thumbnails.addAll(labels);
				handler.sendEmptyMessage(3);
			}
		}).start();
	}

	/**
	 * Turns a null helper result into an empty string, so the thumbnail, screen and MD5 fields are
	 * never null.
	 */
	private static String valueOf(String path) {
		return path == null ? "" : path;
	}

	/** The selected video (one at a time): copied into the engine's storage. */
	public void loadThumbnails(List<PhotoAlbumInfo> selected) {
		// An empty pick clears the labels and sends message 3 at once, from the calling thread.
		if (selected.isEmpty()) {
			thumbnails.clear();
			handler.sendEmptyMessage(3);
		} else {
			// Only the first entry is copied; any further ones are ignored.
			scanDir(selected.get(0).path);
		}
	}

	/** A video file (picked or just recorded): copied into the engine's storage. */
	public void scanDir(String path) {
		new Thread(new CopyFileRunnable(this, path)).start();
	}

	/** A photo made here (taken and cropped): thumbnail, screen copy and MD5. */
	public void loadByDir(String path) {
		new Thread(new ThumbnailRunnable(this, path)).start();
	}

	/** A photo handed back as it is (for a web page). */
	public void loadSingleEntry(String path) {
		// Makes no thumbnail, screen copy or MD5. The label holds only the path, and message 3 is
		// sent from the calling thread.
		thumbnails.clear();
		AlbumLabels label = new AlbumLabels();
		label.path = path;
		thumbnails.add(label);
		handler.sendEmptyMessage(3);
	}

	public void release() {
		// A null token removes every queued message and callback, so a result that was posted but
		// not yet handled is never delivered.
		handler.removeCallbacksAndMessages(null);
		photoMap.clear();
		sourcePaths.clear();
		infos.clear();
		dirItems.clear();
	}
}

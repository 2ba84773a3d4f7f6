/*
 * Defines what the album adapters and listeners need from the screen that hosts them. That covers
 * the mode flags read while binding, the map of selected items keyed by path with add, remove and
 * limit checks, and navigation by step, mode and position. It also has hooks to load, refresh and
 * release. It extends Serializable, so an implementation can travel as one object in a Bundle or
 * Intent.
 */
package com.cytanix.app.widgets.photoalbum.adapter;

import com.cytanix.app.widgets.photoalbum.AlbumManager;
import com.cytanix.app.widgets.photoalbum.data.AlbumBucket;
import com.cytanix.app.widgets.photoalbum.data.PhotoAlbumInfo;
import com.cytanix.app.widgets.photoalbum.data.PhotoItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public interface PhotoSelectionHost extends Serializable {
	public void clearSelected();

	public void notifyChanged();

	public int getCurrentIndex();

	public int getStartY();

	public int getStartX();

	public boolean canSelectMore();

	public boolean isMultiSelect();

	public boolean isAlbumMode();

	public boolean isPhotoMode();

	public ArrayList<PhotoItem> getVideos();

	public boolean isSingle();

	public boolean isCropCircle();

	public boolean hasLimit();

	public AlbumManager getHost();

	public void setPathIndex(String title, int currentPosition);

	/**
	 * Keyed by file path: CheckClickListener and PhotoCheckAdapter look items up by path, so keys
	 * must match those path strings exactly.
	 */
	public HashMap<String, PhotoAlbumInfo> getSelectedMap();

	public void loadPhoto(String path, long photoId);

	public void addSelected(PhotoAlbumInfo info);

	public void removeSelected(String path);

	public ArrayList<AlbumBucket> getAlbumDirs();

	public void setInfoAt(PhotoAlbumInfo info, int currentPosition);

	public void setTitlePath(String info);

	public ArrayList<PhotoItem> getPhotos();

	public void setCurrentPosition(int mCurrentPosition);

	public String getCameraPath();

	public void setStep(int step);

	public void setMode(int opAlbum);

	public void setViewType(int viewType);

	public AlbumBucket getCurrentDir();

	public void setAlbumDir(AlbumBucket info);

	public void loadData();

	public void cancelLoad();

	public void refreshAll();

	public void showDir(AlbumBucket currentAlbumInfo);

	public void release();
}

/*
 * Describes one picked media file by its path, size, selection flag and a count string, and passes
 * between components as a Parcelable whose fields are written in the order its creator reads them
 * back.
 */
package com.cytanix.app.widgets.photoalbum.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class PhotoAlbumInfo implements Parcelable{

	public String path;
	public boolean selected;
	public String count;
	public long size;
	
	public static final Parcelable.Creator<PhotoAlbumInfo> CREATOR = new PhotoAlbumInfoCreator();
	
	public PhotoAlbumInfo() {
		path = "";
		selected = false;
		count = "0";
		size = 0;
	}
	
	public PhotoAlbumInfo(String path, long size, boolean selected, String count) {
		this.path = path;
		this.size = size;
		this.selected = selected;
		this.count = count;
	}
	
	/** 文件是否存在且大于10M **/
	public boolean isOversize() {
		File file = new File(this.path);
		// A missing file is never oversize; the limit is 10 × 1024 × 1024 = 10,485,760 bytes.
		return file.exists() && file.length() > 10 * 1024 * 1024;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(path);
		dest.writeValue(Boolean.valueOf(selected));
		dest.writeValue(Long.valueOf(size));
	}
}

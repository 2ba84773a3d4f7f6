/*
 * Rebuilds PhotoAlbumInfo objects from a parcel on behalf of PhotoAlbumInfo.CREATOR.
 */
package com.cytanix.app.widgets.photoalbum.data;

import android.os.Parcel;
import android.os.Parcelable;

final class PhotoAlbumInfoCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel source) {
		return readAlbumInfo(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newAlbumInfoArray(size);
	}

	
	public PhotoAlbumInfo readAlbumInfo(Parcel in) {
		PhotoAlbumInfo info = new PhotoAlbumInfo();
		
		// Reads the path, then the boxed selected flag, then the boxed size, in writeToParcel's
		// order; count keeps the "0" set by the no-argument constructor.
		info.path = in.readString();
		info.selected = (Boolean) in.readValue(Boolean.class.getClassLoader());
		info.size = (Long) in.readValue(Long.class.getClassLoader());
		
		return info;
	}
	
	public PhotoAlbumInfo[] newAlbumInfoArray(int size) {
		return new PhotoAlbumInfo[size];
	}
}

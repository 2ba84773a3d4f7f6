/*
 * Holds a photo's time, count and key, and orders photos by ascending time, so a sorted list runs
 * oldest first.
 */
package com.cytanix.app.swipe.a;

import java.io.Serializable;

public class PhotoItem implements Serializable, Comparable {

	private static final long serialVersionUID = 4453505567195723549L;
	
	public long time;
	public int count;
	public long key;

	public int compareByTime(PhotoItem another) {
		long offset = this.time - another.time;
		if (offset != 0) {
			return offset > 0 ? 1 : -1;
		}
		return 0;
	}

	@Override
	public int compareTo(Object another) {
		return compareByTime((PhotoItem) another);
	}
}

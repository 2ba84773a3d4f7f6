/*
 * A plain holder. CytaNixView reads area directly to hit-test, while tag and data are left for the
 * ClickListener to tell areas apart.
 */
package com.cytanix.app.friend.picture.click;

import android.graphics.Rect;

/**
 * 点击区域: a rectangle in the coordinates of the image that CytaNixView shows, with a tag and
 * data for the listener that handles taps on it.
 */
public class ClickArea {

	/**
	 * Package-visible so CytaNixView can test it. An area left null is skipped in hit tests.
	 */
	Rect area;
	private Object tag;
	private Object data;

	public void setArea(Rect area) {
		this.area = area;
	}

	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}

/*
 * The interface through which PhotoAlbumLayer hands page loading, readiness checks and page-change
 * notices to its owner.
 */
package com.cytanix.app.widgets.image.gesture.unused;

import android.graphics.Bitmap;

public interface PageCallback {

	public abstract void onPageChanged(int page);

	public abstract void setPageBitmap(int page, Bitmap bitmap);

	public abstract void loadPage(int page);

	public abstract boolean isPageReady(int page);

}

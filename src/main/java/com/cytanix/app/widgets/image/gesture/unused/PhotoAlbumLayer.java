/*
 * A pager layer with one page per item of a list, which hands page loading, readiness and change
 * notices to a PageCallback that must be set before pages load or change.
 */
package com.cytanix.app.widgets.image.gesture.unused;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class PhotoAlbumLayer<T> extends EasyImageUrlLayer<T> {

	private List<T> items = new ArrayList<T>();
	private PageCallback callback;

	public PhotoAlbumLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageCallback(PageCallback callback) {
		this.callback = callback;
	}

	/**
	 * One page per item: loadRunnable adds a pending url per item and has the handler swap them in.
	 */
	public void setItems(List<T> items) {
		this.items.clear();
		this.items.addAll(items);
		// Runs synchronously on the calling thread; the handler message it sends does the actual
		// swap later.
		loadRunnable.run();
	}

	@Override
	public void loadPage(int page) {
		callback.loadPage(page);
	}

	@Override
	public boolean isPageReady(int page) {
		return callback.isPageReady(page);
	}

	@Override
	protected void onPageChanged(int position) {
		// Clears the views two pages away on each side, e.g. with 6 pages, position 2 clears pages
		// 0 and 4, while positions 0, 1, 4 and 5 skip this.
		if (position > 1 && position < pageUrls.size() - 2) {
			setPageBitmap(position - 2, null, false);
			setPageBitmap(position + 2, null, false);
		}
		callback.setPageBitmap(position, null);
	}

	@Override
	protected void onPageSettled() {
		AbsEasyImageLoadingView itemView = getItemView(pendingPage);
		if (itemView != null) {
			// The callback is told only when the settled page's view exists.
			callback.onPageChanged(pendingPage);
		}
	}

	@Override
	protected void loadPageUrls() {
		for (int i = 0; i < items.size(); i++) {
			// Only the count of entries matters, as the adapter's page count; the URLs themselves
			// are null.
			addPendingUrl(null);
		}
	}
}

/*
 * Contract between a preview model and the screen showing it: the model closes the screen or hands
 * back results, reports removals, and looks up pages and the current position.
 */
package com.cytanix.app.widgets.image.preview;

import android.content.Intent;

import com.cytanix.app.widgets.image.preview.gallery.GalleryItemHolder;

/**
 * What a preview model asks of the screen that shows it.
 */
public interface PreviewCallback {

	/** Closes the preview; a null result means nothing was chosen. */
	void onResult(Intent data);

	/** The picture at path (album id photoId) was chosen (isSource: in its original size). */
	void onResult(String path, long photoId, boolean isSource);

	/** Closes the preview handing data back to the screen that opened it. */
	void deliverResult(Intent data);

	/** The item that was at position is gone; position is the one to show now. */
	void onItemRemoved(int position);

	/**
	 * Reports the title's right button with the position shown; PicturePreviewActivity closes with
	 * a null result.
	 */
	void onTitleRightClick(int position);

	/** The holder of the page at position, or null while that page is not built. */
	GalleryItemHolder getItemHolder(int position);

	/**
	 * The page last selected, or the start position before the first selection.
	 */
	int getCurrentPosition();
}

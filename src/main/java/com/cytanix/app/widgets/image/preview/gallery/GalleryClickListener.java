/*
 * Receives confirmed single taps from the image gallery, excluding double taps.
 */
package com.cytanix.app.widgets.image.preview.gallery;

public interface GalleryClickListener {

	public void onSingleTap();
}

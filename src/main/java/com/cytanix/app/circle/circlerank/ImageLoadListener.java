/*
 * Callback that takes an index and a file path for a loaded image.
 */
package com.cytanix.app.circle.circlerank;

public interface ImageLoadListener {

	void onImageLoaded(int index, String path);
}

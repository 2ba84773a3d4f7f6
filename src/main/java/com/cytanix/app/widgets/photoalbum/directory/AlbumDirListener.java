/*
 * Lets the directory list report a tapped bucket and read the selected id.
 */
package com.cytanix.app.widgets.photoalbum.directory;

import com.cytanix.app.widgets.photoalbum.data.AlbumBucket;

public interface AlbumDirListener {
	public void onDirSelected(AlbumBucket selectedBucket);
	public String getSelectedDirId();
}

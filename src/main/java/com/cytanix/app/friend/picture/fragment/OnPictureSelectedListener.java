/*
 * Callback through which a picture selection is handed to a listener.
 */
package com.cytanix.app.friend.picture.fragment;

public interface OnPictureSelectedListener {
	
	void onPictureSelected(PictureSelection selection);
	
}

/*
 * Receives album manager messages on the given looper and acts on the album activity. Message 1
 * hides the loading indicator and shows the main page. Message 3 hides it and finishes with the
 * result. Other codes are ignored.
 */
package com.cytanix.app.widgets.photoalbum;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Brings the album manager's results to the album screen: 1 the media store has been read,
 * 3 the picked items are ready to hand back.
 */
class PhotoAlbumHandler extends Handler {

	final PhotoAlbumMainActivity activity;

	PhotoAlbumHandler(PhotoAlbumMainActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.hideLoading();
			activity.showMainFragment();
			break;
		case 3:
			activity.hideLoading();
			activity.finishWithResult();
			break;
		default:
			break;
		}
	}
}

/*
 * Drives the one-at-a-time tag display: each message 10 redraws the view, advances currentTagIndex
 * through 0..tags.size(), wrapping back to 0, and then reposts itself after three seconds.
 */
package com.cytanix.app.swipe.addtag;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class TagAnimHandler extends Handler {

	final DragTagImageView tagView;
	
	public TagAnimHandler(DragTagImageView view, Looper looper) {
		super(looper);
		this.tagView = view;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 10:
			tagView.invalidate();
			if(tagView.currentTagIndex < tagView.tags.size()){
				tagView.currentTagIndex++;
			}else{
				tagView.currentTagIndex = 0;
			}
			tagView.handler.sendEmptyMessageDelayed(10, 3000);
			break;

		default:
			break;
		}
	}

}

/*
 * Forwards a share cell click to the popup's listener with the title tagged on the view. Clicks
 * are dropped if no listener is set or the tag is not a String.
 */
package com.cytanix.app.chat;

import android.view.View;

class ShareItemClickListener implements View.OnClickListener {
	
	final ShareGridAdapter adapter;
	
	ShareItemClickListener(ShareGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Object shareType = v.getTag();
		if (shareType instanceof String && adapter.parent.shareListener != null) {
			String type = (String) shareType;
			adapter.parent.shareListener.onShare(type);
		}
	}
}

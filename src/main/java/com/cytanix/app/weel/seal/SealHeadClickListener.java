/*
 * Opens a friend's detail screen when a row's head image is tapped, using the Long code that
 * WeelSealAdapter stores in that image's tag.
 */
package com.cytanix.app.weel.seal;

import android.view.View;

import com.cytanix.app.friend.FriendHelper;

class SealHeadClickListener implements View.OnClickListener{
	
	final WeelSealAdapter adapter;
	final WeelSealMainActivity activity;

	SealHeadClickListener(WeelSealAdapter adapter,
			WeelSealMainActivity mainActivity) {
		super();
		this.adapter = adapter;
		activity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		Object obj = v.getTag();
		if(obj instanceof Long){
			long code = (Long) obj;
			FriendHelper.openDetailByCode(code);
		}
	}

}

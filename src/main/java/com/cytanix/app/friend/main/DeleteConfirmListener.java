/*
 * Runs when the delete confirmation is accepted. It dismisses the dialog and submits a
 * FRIEND_CHANGE_CATEGORY request that carries the category's key-48 long as key 2578 plus 3 at key
 * 739, and DeleteCategoryCallback receives the reply.
 */
package com.cytanix.app.friend.main;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsFriend;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class DeleteConfirmListener implements View.OnClickListener {
	
	final FriendCategoryEditDetailActivity activity;
	final ConfigurableDialog dialog;
	
	DeleteConfirmListener(FriendCategoryEditDetailActivity activity, ConfigurableDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		
        CytanixMap params = new CytanixMap();
		
		params.put(2578, activity.category.getLong(48));
		params.put(739, 3L);
		
        activity.submit(
        		2, 
        		InsFriend.FRIEND_CHANGE_CATEGORY,
        		params, 
        		new DeleteCategoryCallback(this));
	}
}

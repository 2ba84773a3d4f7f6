/*
 * Forwards the group list loaded by GroupManager to the fragment's ResultCallback. The interface
 * it implements shares its simple name, which is why it is written with its full package name.
 */
package com.cytanix.app.chat;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.ChatUrlSelectGroupActivity.SelectInviteGroupFragment;
import com.cytanix.app.friend.common.ResultCallback;

import java.util.ArrayList;

class GroupListListener implements com.cytanix.app.group.GroupListListener {
	
	final SelectInviteGroupFragment fragment;
	final ResultCallback selectListener;
	
	GroupListListener(SelectInviteGroupFragment fragment, ResultCallback selectListener) {
		this.fragment = fragment;
		this.selectListener = selectListener;
	}
	
	@Override
	public void onGroupsLoaded(ArrayList<CytanixMap> result) {
		selectListener.onResult(result);
	}
	
}

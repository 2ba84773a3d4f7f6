/*
 * Friend multi-select page used while creating a group. It passes the chosen friends to the owning
 * activity's onMembersSelected, but only while that activity's creatingGroup flag is true. View
 * setup and the big-confirm result are left empty here.
 */
package com.cytanix.app.group.select;

import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.FriendMultiSelectFragment;

import java.util.ArrayList;

public class GroupCreatFriendFragment extends FriendMultiSelectFragment {
	
	final GroupCreatSelectActivity activity;

	GroupCreatFriendFragment(GroupCreatSelectActivity activity, TextView chekedCount) {
		super(chekedCount);
		this.activity = activity;
	}
	
	@Override
	protected void onSelectResult(ArrayList<CytanixMap> list) {
		// When the flag is false, the selection is dropped without any feedback.
		if (activity.creatingGroup) {
			activity.onMembersSelected(list);
		}
	}

	@Override
	protected void initViews(View view) {
		
	}

	@Override
	protected void onBigConfirmResult(ArrayList<CytanixMap> list) {
		
	}
}

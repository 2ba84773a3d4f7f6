/*
 * Add-member picker bound to its activity: a confirmed selection is passed straight to the
 * activity's inviteMembers, while view setup and the large-confirm result do nothing here.
 */
package com.cytanix.app.group.select;

import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

public class AddMemberListFragment extends GroupAddMemberFragment {
	
	final GroupAddMemberActivity activity;
	
	AddMemberListFragment(GroupAddMemberActivity activity, TextView nameView) {
		super(nameView);
		this.activity = activity;
	}
	
	@Override
	protected void initViews(View self) {
		
	}
	
	@Override
	protected void onSelectResult(ArrayList<CytanixMap> members) {
		activity.inviteMembers(members);
	}
	
	@Override
	protected void onBigConfirmResult(ArrayList<CytanixMap> members) {
		
	}
	
}

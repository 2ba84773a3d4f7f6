/*
 * Search screen for choosing a new group admin: typed text filters the activity's shared member
 * manager, and row taps go to the activity's item click listener.
 */
package com.cytanix.app.group.select;

import android.view.View;
import android.widget.AdapterView;

public class AddAdminFragment extends BaseMemberSearchFragment {
	
	final GroupAddAdminActivity adminActivity;
	
	AddAdminFragment(GroupAddAdminActivity activity) {
		super(activity);
		this.adminActivity = activity;
	}
	
	@Override
	protected int getItemLayout() {
		return 48;
	}
	
	@Override
	protected void initViews(View self) {
		
	}

	@Override
	protected void onSearchText(String text) {
		// The manager is created only once members load in populateList, so text typed before then
		// is ignored.
		if (adminActivity.memberManager != null) {
			adminActivity.memberManager.filter(text);
		}
	}
	
	@Override
	protected AdapterView.OnItemClickListener getItemClickListener() {
		return adminActivity.itemClickListener;	
	}
	
}

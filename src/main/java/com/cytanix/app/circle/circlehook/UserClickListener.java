/*
 * Opens the detail page of the user behind one name in a row's tag-flow list, boxing the summary's
 * createCode into a Long for FriendHelper.
 */
package com.cytanix.app.circle.circlehook;

import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankSummary;
import com.cytanix.app.friend.FriendHelper;

class UserClickListener implements View.OnClickListener{

	final RankSummary item;
	final HookAdapter adapter;
	
	UserClickListener(HookAdapter adapter, RankSummary item){
		this.adapter = adapter;
		this.item = item;
	}
	@Override
	public void onClick(View v) {
		FriendHelper.openDetailByCode(Long.valueOf(item.createCode));
	}
	
}

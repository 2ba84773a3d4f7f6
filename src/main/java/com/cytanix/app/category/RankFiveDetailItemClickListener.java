/*
 * Opens friend detail, with the flag false, for the user id that fragment.mineAdapter reports at
 * the clicked position.
 */
package com.cytanix.app.category;

import android.view.View;
import android.widget.AdapterView;

import com.cytanix.app.friend.FriendHelper;

/**
 * 详情列表的点击监听器
 *
 */
class RankFiveDetailItemClickListener implements AdapterView.OnItemClickListener {

	
	final RankFiveDetailFragment fragment;
	
	RankFiveDetailItemClickListener(RankFiveDetailFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		FriendHelper.openFriendDetailWithFlag(fragment.activity, fragment.mineAdapter.getItemId(position), false);
	}

}

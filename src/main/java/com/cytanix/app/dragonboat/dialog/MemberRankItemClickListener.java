/*
 * Row click handler for MemberRankAdapter: opens the clicked member's friend details by code and
 * closes the rank dialog.
 */
package com.cytanix.app.dragonboat.dialog;

import android.view.View;

import com.cytanix.app.dragonboat.model.RankedEntry;
import com.cytanix.app.friend.FriendHelper;
import com.cytanix.heshan.jingwu.app.R;

class MemberRankItemClickListener implements View.OnClickListener {
	
	final MemberRankAdapter adapter;
    private RankedEntry entry;
    
    public MemberRankItemClickListener(MemberRankAdapter adapter, RankedEntry entry) {
    	this.adapter = adapter;
        this.entry = entry;
    }
    
    @Override
    public void onClick(View v) {
        // Only the row container's id is handled; a click from any other view does nothing.
        switch(v.getId()) {
        case R.id.dragon_boat_member_rank_lly:
            FriendHelper.openDetailByCode(entry.id);
            adapter.rankDialog.dismiss();
            break;
        }
    }
    
}

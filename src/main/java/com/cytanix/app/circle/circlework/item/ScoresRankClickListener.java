/*
 * Opens the scores rank list activity for the RankEntry in the clicked view's tag, sending its
 * score list and its cycleValue as the entity code.
 */
package com.cytanix.app.circle.circlework.item;

import android.content.Intent;
import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlework.diary.CircleWorkScoresRankListActivity;

import java.util.ArrayList;

class ScoresRankClickListener implements View.OnClickListener {
    final WorkScoresRankLayout owner;
    
    ScoresRankClickListener(WorkScoresRankLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View arg0) {
        RankEntry mRank = (RankEntry) arg0.getTag();
        // extraA must be an ArrayList; its element type is not checked here, so wrong elements
        // only fail where the list is later read.
        ArrayList<CytanixMap> mScoresRank = ((ArrayList<CytanixMap>)mRank.extraA);
        Intent detail = new Intent(owner.mActivity, CircleWorkScoresRankListActivity.class);
        detail.putExtra("key_rank", mScoresRank);
        detail.putExtra("key_entity_code", mRank.cycleValue);
        owner.mActivity.startActivity(detail);
    }
}

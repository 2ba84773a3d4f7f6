/*
 * Opens the study list activity for the RankEntry in the clicked view's tag, passing its
 * cycleValue as entityCode and its rawTime as mainCode.
 */
package com.cytanix.app.circle.circlework.item;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlework.CircleWorkStudyListActivity;
import com.cytanix.app.circle.circlework.icon.RangeInfo;

/**
 * 学习详情
 */
class StudyListClickListener implements View.OnClickListener {
    final WorkStudyLayout owner;
    
    StudyListClickListener(WorkStudyLayout owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
        RankEntry data = (RankEntry) v.getTag();
        Intent detail = new Intent(owner.mActivity, CircleWorkStudyListActivity.class);
        detail.putExtra("entityCode", data.cycleValue);
        // The type extra is fixed at 2 for every click from this listener.
        detail.putExtra("type", 2);
        detail.putExtra("mainCode", data.rawTime);
        // paperCode is only sent when extraB is set, and then extraB must be a RangeInfo whose
        // finish value is used.
        if (data.extraB != null) {
            detail.putExtra("paperCode", ((RangeInfo) data.extraB).finish);
        }
        owner.mActivity.startActivity(detail);
    }
}

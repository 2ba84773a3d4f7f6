/*
 * Opens the brief screen for the RankEntry tagged on the clicked view, passing its fields and an
 * optional content string.
 */
package com.cytanix.app.circle.circlework.item;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlework.brief.BriefActivity;

class PaperDetailClickListener implements OnClickListener {

    final WorkPaperLayout layout;

    PaperDetailClickListener(WorkPaperLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        RankEntry rank = (RankEntry) v.getTag();
        
        // Content falls back to an empty string when extraC is null or its string form is empty.
        String content = "";
        if(rank.extraC != null && !TextUtils.isEmpty(String.valueOf(rank.extraC))){
            content = String.valueOf(rank.extraC);
        }
        
        // extraA is passed as its hashCode, which for a boxed Integer is the integer itself;
        // extraA must be non-null.
        BriefActivity.start(layout.mActivity, rank.cycleValue, rank.extraA.hashCode(), 
                rank.name, rank.createCode, rank.score, String.valueOf(content));
    }

}

/*
 * Starts the brief publishing screen for the paper entry fixed at construction, passing its
 * cycleValue, 0 and true; the clicked view is ignored.
 */
package com.cytanix.app.circle.circlework.item;

import android.view.View;
import android.view.View.OnClickListener;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlework.brief.PublishBriefActivity;

class PaperBriefClickListener implements OnClickListener {
    
    final WorkPaperLayout layout;

    final RankEntry paper;

    PaperBriefClickListener(WorkPaperLayout layout, RankEntry paper) {
        this.layout = layout;
        this.paper = paper;
    }

    @Override
    public void onClick(View v) {
        PublishBriefActivity.start(layout.mActivity, paper.cycleValue, 0, true);
    }

}

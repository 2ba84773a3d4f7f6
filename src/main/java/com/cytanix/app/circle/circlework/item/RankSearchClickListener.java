/*
 * Opens the rank search results for the RankEntry tagged on the clicked view. It passes extraB as
 * the list, cycleValue, the hash codes of extraA and extraC, and the entry's name.
 */
package com.cytanix.app.circle.circlework.item;

import android.view.View;
import android.view.View.OnClickListener;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlework.query.CircleWorkSearchRankResultActivity;

import java.util.ArrayList;

class RankSearchClickListener implements OnClickListener {

    final WorkDiaryRankLayout layout;

    RankSearchClickListener(WorkDiaryRankLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        RankEntry rank = (RankEntry) v.getTag();
        // extraA and extraC must be non-null for the hashCode calls; for boxed Integers the hash
        // equals the value.
        CircleWorkSearchRankResultActivity.start(layout.mActivity, (ArrayList) rank.extraB, rank.cycleValue,
                rank.extraA.hashCode(), rank.extraC.hashCode(), rank.name);
    }

}

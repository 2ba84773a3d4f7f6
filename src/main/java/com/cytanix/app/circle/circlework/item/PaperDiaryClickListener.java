/*
 * Opens the diary detail activity for the DiaryInfo held in the clicked view's tag, passing it
 * under the key_diray extra.
 */
package com.cytanix.app.circle.circlework.item;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.circle.circlework.diary.CircleWorkDiaryDetailActivity;
import com.cytanix.app.circle.circlework.icon.DiaryInfo;

class PaperDiaryClickListener implements View.OnClickListener {
    final WorkPaperRankLayout owner;
    
    PaperDiaryClickListener(WorkPaperRankLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View arg0) {
        // The tag must be a DiaryInfo or null; any other type throws ClassCastException on click.
        DiaryInfo mDiary = (DiaryInfo) arg0.getTag();
        Intent detail = new Intent(owner.mActivity, CircleWorkDiaryDetailActivity.class);
        detail.putExtra("key_diray", mDiary);
        owner.mActivity.startActivity(detail);
    }
}

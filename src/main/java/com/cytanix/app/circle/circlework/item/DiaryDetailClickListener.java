/*
 * Opens the diary detail screen for the DiaryInfo stored as the clicked view's tag, passing it as
 * an extra; the tag must be a DiaryInfo, or the cast throws ClassCastException.
 */
package com.cytanix.app.circle.circlework.item;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.cytanix.app.circle.circlework.diary.CircleWorkDiaryDetailActivity;
import com.cytanix.app.circle.circlework.icon.DiaryInfo;

class DiaryDetailClickListener implements OnClickListener {

    final WorkDirayLayout layout;

    DiaryDetailClickListener(WorkDirayLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        DiaryInfo diray = (DiaryInfo) v.getTag();
        Intent intent = new Intent(layout.mActivity, CircleWorkDiaryDetailActivity.class);
        intent.putExtra("key_diray", diray);
        layout.mActivity.startActivity(intent);
    }

}

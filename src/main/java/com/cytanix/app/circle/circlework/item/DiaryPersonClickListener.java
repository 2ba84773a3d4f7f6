/*
 * Starts the person screen from the owning layout's activity for the publisher of the diary given
 * at construction, whichever view was clicked.
 */
package com.cytanix.app.circle.circlework.item;

import android.view.View;
import android.view.View.OnClickListener;

import com.cytanix.app.circle.circlerank.PersonActivity;
import com.cytanix.app.circle.circlework.icon.DiaryInfo;

class DiaryPersonClickListener implements OnClickListener {

    final WorkDirayLayout layout;

    final DiaryInfo diary;

    DiaryPersonClickListener(WorkDirayLayout layout, DiaryInfo diary) {
        this.layout = layout;
        this.diary = diary;
    }

    @Override
    public void onClick(View v) {
        PersonActivity.start(layout.mActivity, diary.publisherCode);
    }

}

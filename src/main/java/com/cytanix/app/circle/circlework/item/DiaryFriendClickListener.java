/*
 * Opens the friend detail page for the publisher of the diary fixed at construction; the clicked
 * view is ignored, so one instance is bound to each diary.
 */
package com.cytanix.app.circle.circlework.item;

import android.view.View;
import android.view.View.OnClickListener;

import com.cytanix.app.circle.circlework.icon.DiaryInfo;
import com.cytanix.app.friend.FriendHelper;

class DiaryFriendClickListener implements OnClickListener {

    final WorkDirayLayout layout;

    final DiaryInfo diary;

    DiaryFriendClickListener(WorkDirayLayout layout, DiaryInfo diary) {
        this.layout = layout;
        this.diary = diary;
    }

    @Override
    public void onClick(View v) {
        FriendHelper.openDetailByCode(diary.publisherCode);
    }

}

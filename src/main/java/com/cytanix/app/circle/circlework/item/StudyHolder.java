/*
 * Caches the views of one study row, such as the date, count, icons and the bottom and info areas,
 * so the WorkStudyLayout owner can rebind it without repeated lookups.
 */
package com.cytanix.app.circle.circlework.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.circle.widget.FlowLayout;

class StudyHolder extends BaseViewHolder {
    final WorkStudyLayout owner;
    TextView titleTv;
    TextView contentTv;
    FlowLayout tagFlow;
    View moreView4;
    View bottomView;
    View infoView;
    ImageView iconB;
    ImageView iconD;
    ImageView moreIv;
    ImageView avatarIv;
    ImageView pictureIv;
    TextView dateTv;
    TextView countTv;
    TextView entityTv;
    ImageView shareIv;
    
    StudyHolder(WorkStudyLayout owner) {
        super(owner);
        this.owner = owner;
    }
}

/*
 * Caches the views of one ranked paper row, including the rank container, tag flow and action
 * icons, so the row can be rebound without new lookups; the WorkPaperRankLayout owner also goes to
 * the base holder.
 */
package com.cytanix.app.circle.circlework.item;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytanix.app.circle.widget.FlowLayout;

class PaperRankHolder extends BaseViewHolder {
    final WorkPaperRankLayout owner;
    TextView titleTv;
    TextView contentTv;
    FlowLayout tagFlow;
    LinearLayout rankLayout;
    ImageView avatarIv;
    ImageView pictureIv;
    ImageView gridIv;
    ImageView expandIv;
    ImageView commentIv;
    ImageView shareIv;
    ImageView favIv;
    TextView entityTv;
    
    PaperRankHolder(WorkPaperRankLayout owner) {
        super(owner);
        this.owner = owner;
    }
}

/*
 * Caches one score-rank row's text fields, four rank icons and action icons so the
 * WorkScoresRankLayout owner can rebind the row without repeated lookups.
 */
package com.cytanix.app.circle.circlework.item;

import android.widget.ImageView;
import android.widget.TextView;

class ScoresRankHolder extends BaseViewHolder {
    final WorkScoresRankLayout owner;
    TextView titleTv;
    TextView contentTv;
    TextView dateTv;
    TextView nameTv;
    TextView rankTv;
    TextView scoreTv;
    TextView countTv;
    ImageView rankIconA;
    ImageView rankIconB;
    ImageView rankIconC;
    ImageView rankIconD;
    ImageView expandIv;
    ImageView commentIv;
    ImageView shareIv;
    TextView entityTv;
    
    ScoresRankHolder(WorkScoresRankLayout owner) {
        super(owner);
        this.owner = owner;
    }
}

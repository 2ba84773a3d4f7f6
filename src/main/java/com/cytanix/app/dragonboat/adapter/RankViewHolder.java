/*
 * Holds one rank row's views, found once at inflation; totalView takes the row click, and topView,
 * bottomView and dividerView are toggled by position.
 */
package com.cytanix.app.dragonboat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class RankViewHolder {
    final RankAdapter owner;

    RankViewHolder(RankAdapter owner) {
        this.owner = owner;
    }

    public TextView rankText, nameText, countText;
    public ImageView headImage;
    public View topView, bottomView, dividerView, totalView;
}

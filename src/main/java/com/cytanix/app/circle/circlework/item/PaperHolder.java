/*
 * Caches the title, content, tag flow, image and action views of one paper row so they can be
 * rebound without new lookups; its WorkPaperLayout owner is also handed to the base holder.
 */
package com.cytanix.app.circle.circlework.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.circle.widget.FlowLayout;

class PaperHolder extends BaseViewHolder {
    final WorkPaperLayout owner;
    TextView titleTv;
    TextView contentTv;
    FlowLayout tagFlow;
    View moreView2;
    ImageView moreIv;
    ImageView avatarIv;
    ImageView pictureIv;
    ImageView gridIv;
    ImageView expandIv;
    ImageView commentIv;
    ImageView shareIv;
    ImageView favIv;
    TextView entityView;
    
    PaperHolder(WorkPaperLayout owner) {
        super(owner);
        this.owner = owner;
    }
}

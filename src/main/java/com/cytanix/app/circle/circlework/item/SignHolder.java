/*
 * Caches the views of one sign row, including the tag flow, extra icon and action icons, so the
 * WorkSignLayout owner can rebind it without repeated lookups.
 */
package com.cytanix.app.circle.circlework.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.circle.widget.FlowLayout;

class SignHolder extends BaseViewHolder {
    final WorkSignLayout owner;
    TextView titleTv;
    TextView contentTv;
    FlowLayout tagFlow;
    View moreView3;
    ImageView iconA;
    ImageView moreIv;
    ImageView avatarIv;
    ImageView pictureIv;
    ImageView gridIv;
    ImageView expandIv;
    ImageView commentIv;
    ImageView shareIv;
    ImageView favIv;
    TextView entityTv;
    
    SignHolder(WorkSignLayout owner) {
        super(owner);
        this.owner = owner;
    }
}

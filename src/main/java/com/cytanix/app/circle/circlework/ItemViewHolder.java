/*
 * Holds the views of one message row together with the adapter that owns them. The constructor
 * sets only the adapter, so each view field stays null until something assigns it.
 */
package com.cytanix.app.circle.circlework;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.widget.HorizontalSlideScrollView;

class ItemViewHolder {
    final CircleMessageAdapter adapter;
    RelativeLayout contentLayout;
    HorizontalSlideScrollView slideScrollView;
    ImageView avatarView;
    TextView nameView;
    TextView timeView;
    ImageView praiseIconView;
    TextView titleView;
    RelativeLayout actionLayout;
    ImageView actionIconView;
    TextView deleteTextView;
    ImageView deleteIconView;

    ItemViewHolder(CircleMessageAdapter adapter) {
        this.adapter = adapter;
    }
}

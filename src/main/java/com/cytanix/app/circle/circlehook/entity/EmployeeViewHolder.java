/*
 * Holds the name, avatar and flag views of one member row, together with the
 * CircleWorkEmployeeFragment that owns it.
 */
package com.cytanix.app.circle.circlehook.entity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 该面板的itemView
 */
class EmployeeViewHolder {
    final CircleWorkEmployeeFragment fragment;

    TextView nameView;
    ImageView avatarView;
    ImageView flagView;

    EmployeeViewHolder(CircleWorkEmployeeFragment f) {
        fragment = f;
    }
}

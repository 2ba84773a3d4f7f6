/*
 * Holds the name, info, count, rank, avatar and flag views of one department row, together with
 * the CircleWorkDepartmentFragment that owns it.
 */
package com.cytanix.app.circle.circlehook.entity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 该面板的itemView
 */
class DepartmentViewHolder {
    final CircleWorkDepartmentFragment fragment;

    TextView nameView;
    TextView infoView;
    TextView countView;
    TextView rankView;
    ImageView avatarView;
    ImageView flagView;

    DepartmentViewHolder(CircleWorkDepartmentFragment f) {
        fragment = f;
    }
}

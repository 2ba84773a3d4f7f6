/*
 * Holds the views of one department picker row, plus the adapter that created the row.
 */
package com.cytanix.app.circle.circlework.contacts;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
    TextView nameText;
    ImageView avatarView;
    TextView subText;

    final DepartmentSelectAdapter adapter;

    ItemViewHolder(DepartmentSelectAdapter adapter) {
        this.adapter = adapter;
    }

}

/*
 * Only holds references: the adapter is fixed at construction, while nameView and checkView are
 * package-private and are not set by this class.
 */
package com.cytanix.app.circle.circlework.brief;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one row's views so getView skips findViewById on recycled rows.
 */
class LessonSelectViewHolder {

    final LessonSelectAdapter adapter;

    TextView nameView;
    ImageView checkView;

    LessonSelectViewHolder(LessonSelectAdapter adapter) {
        this.adapter = adapter;
    }
}

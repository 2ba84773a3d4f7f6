package com.cytanix.app.circle.circlework.brief;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one row's views so getView skips findViewById on recycled rows.
 */
class LessonViewHolder2 {

    final LessonSelectAdapter adapter;

    TextView nameView;
    ImageView checkView;

    LessonViewHolder2(LessonSelectAdapter adapter) {
        this.adapter = adapter;
    }
}

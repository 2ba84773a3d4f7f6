/*
 * Caches the title, content, status, count and more-icon views of one task row, plus the container
 * WorkTaskLayout refills with per-employee lines.
 */
package com.cytanix.app.circle.circlework.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class TaskHolder extends BaseViewHolder {
    final WorkTaskLayout owner;
    TextView taskTitleTv;
    TextView taskContentTv;
    TextView statusTv;
    TextView numTv;
    ImageView moreIv;
    View commentStatusBar;
    LinearLayout taskLayout;
    View taskRly;
    
    TaskHolder(WorkTaskLayout owner) {
        super(owner);
        this.owner = owner;
    }
}

/*
 * Caches the six views of one inflated outbox row; OutboxAdapter stores it as the row's tag and
 * reads it back when the row is recycled.
 */
package com.cytanix.app.circle.circlerank.outbox;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class ViewHolder {
	ImageView iconView;
	TextView typeView;
	TextView contentView;
	TextView dateView;
    ProgressBar progressBar;
    ImageView failIcon;

    final OutboxAdapter adapter;

    ViewHolder(OutboxAdapter adapter) {
        this.adapter = adapter;
    }

}

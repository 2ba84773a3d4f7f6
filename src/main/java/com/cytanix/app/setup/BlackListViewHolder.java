/*
 * Caches the row's views once, at inflation time; getView stores the holder as the row tag and
 * reads it back when the row is recycled.
 */
package com.cytanix.app.setup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class BlackListViewHolder {

    View itemLayout;
    View removeView, deleteView;
    TextView nameText;
    ImageView headImage;
    ImageView[] sealImages;

    final BlackListAdapter outer;

    BlackListViewHolder(BlackListAdapter outer) {
        this.outer = outer;
    }
}

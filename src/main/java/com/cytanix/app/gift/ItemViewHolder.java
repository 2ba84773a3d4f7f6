/*
 * Per-row view cache for GiftListAdapter: getView fills these fields once on inflate, stores the
 * holder as the row's tag and reuses it when the row is recycled.
 */
package com.cytanix.app.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * item详情缓存
 */
class ItemViewHolder {

    final GiftListAdapter adapter;

    RelativeLayout itemLayout;
    ImageView headImage;

    TextView nameText;

    TextView petText;

    TextView finishText;

    ImageView firstImage;
    ImageView secondImage;
    ImageView headRedImage;

    View topLayout;
    View deleteLayout;

    View lineView;

    ItemViewHolder(GiftListAdapter adapter) {
        this.adapter = adapter;
    }

}

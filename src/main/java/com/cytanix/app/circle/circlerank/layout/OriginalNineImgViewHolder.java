/*
 * Adds the nine-image item's own views to the shared ViewHolder fields: expandable text, measuring
 * grid, cover image and location text, plus the grid's adapter.
 */
package com.cytanix.app.circle.circlerank.layout;

import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.widget.gridview.MeasureGridView;

import com.cytanix.app.widgets.ExpandableTextView;

class OriginalNineImgViewHolder extends ViewHolder {
    ExpandableTextView contentView;//内容体
    MeasureGridView gridView;//图片展示
    ImageView coverView;//圈子封面
    TextView locationView;
    OriginalNineImgAdapter adapter;

    final OriginalNineImgLayout layout;
    
    OriginalNineImgViewHolder(OriginalNineImgLayout layout) {
        this.layout = layout;
    }
}

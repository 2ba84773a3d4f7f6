/*
 * Holder for a nine-image item: the measuring grid and its NineImageAdapter, a single image view,
 * expandable text, and entity and location text views.
 */
package com.cytanix.app.circle.circlework.item;

import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.widget.gridview.MeasureGridView;

import com.cytanix.app.widgets.ExpandableTextView;

class NineImageViewHolder extends BaseViewHolder {

    MeasureGridView gridView;

    ImageView image;

    ExpandableTextView content6;

    NineImageAdapter nineImageAdapter;
    TextView entityView;
    TextView locationView;

    NineImageViewHolder(WorkNineImageLayout layout) {
        super(layout);
    }

}

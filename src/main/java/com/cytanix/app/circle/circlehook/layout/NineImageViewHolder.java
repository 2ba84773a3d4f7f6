/*
 * Holds the views of one HookNineImageLayout row: expandable text, a single image, a measured
 * image grid with its adapter and the audio area, along with the owning layout.
 */
package com.cytanix.app.circle.circlehook.layout;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.cytanix.nemo.util.widget.gridview.MeasureGridView;

import com.cytanix.app.circle.circlehook.holder.ItemViewHolder;
import com.cytanix.app.widgets.ExpandableTextView;

class NineImageViewHolder extends ItemViewHolder {

    ExpandableTextView showMoreText;
    ImageView singleImage;
    MeasureGridView imageGrid;
    RelativeLayout audioLayout;
    NineImageAdapter imageAdapter;

    final HookNineImageLayout imageLayout;

    NineImageViewHolder(HookNineImageLayout imageLayout) {
        this.imageLayout = imageLayout;
    }
}

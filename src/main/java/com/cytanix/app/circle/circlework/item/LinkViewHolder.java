/*
 * Holder for a link item: a container with the preview image and title, plus an expandable text
 * view.
 */
package com.cytanix.app.circle.circlework.item;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytanix.app.widgets.ExpandableTextView;

class LinkViewHolder extends BaseViewHolder {

    RelativeLayout container;
    ImageView image;
    TextView title;

    ExpandableTextView content4;

    LinkViewHolder(WorkUrlLinkLayout layout) {
        super(layout);
    }

}

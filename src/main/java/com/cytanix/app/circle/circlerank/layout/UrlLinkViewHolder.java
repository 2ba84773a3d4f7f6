/*
 * Adds the link card's views to the base holder: container, title, image and expandable text;
 * imageView2 is separate from the base imageView field.
 */
package com.cytanix.app.circle.circlerank.layout;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytanix.app.widgets.ExpandableTextView;

class UrlLinkViewHolder extends ViewHolder {
    ImageView imageView2;
    ExpandableTextView contentView;
    RelativeLayout urlContainer;
    TextView titleView;
    
    final UrlLinkLayout layout;
    
    UrlLinkViewHolder(UrlLinkLayout layout) {
        this.layout = layout;
    }
}

/*
 * Holds the expandable text view of an OriginalFourImgLayout item and keeps a final reference to
 * the layout passed in at construction.
 */
package com.cytanix.app.circle.circlerank.layout;

import com.cytanix.app.widgets.ExpandableTextView;

class OriginalFourImgViewHolder extends ViewHolder {
    ExpandableTextView contentView;
    
    final OriginalFourImgLayout layout;

    OriginalFourImgViewHolder(OriginalFourImgLayout layout) {
        this.layout = layout;
    }

}

/*
 * Holds the expandable text view for a MallLayout item and a final reference to that layout.
 */
package com.cytanix.app.circle.circlerank.layout;

import com.cytanix.app.widgets.ExpandableTextView;

class MallViewHolder extends ViewHolder {
    ExpandableTextView contentView;

    final MallLayout layout;
    
    MallViewHolder(MallLayout layout) {
        this.layout = layout;
    }
}

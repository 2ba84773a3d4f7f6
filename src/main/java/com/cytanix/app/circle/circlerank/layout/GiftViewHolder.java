/*
 * Holds the expandable text view for a GiftLayout item and a final link to that layout.
 */
package com.cytanix.app.circle.circlerank.layout;

import com.cytanix.app.widgets.ExpandableTextView;

class GiftViewHolder extends ViewHolder {
    ExpandableTextView contentView;
    
    final GiftLayout layout;
    
    GiftViewHolder(GiftLayout layout) {
        this.layout = layout;
    }
}

/*
 * Holds the expandable text view for a PoolLayout item and a final reference to that layout.
 */
package com.cytanix.app.circle.circlerank.layout;

import com.cytanix.app.widgets.ExpandableTextView;

class PoolViewHolder extends ViewHolder {
    ExpandableTextView contentView;
    
    final PoolLayout layout;
    
    PoolViewHolder(PoolLayout layout) {
        this.layout = layout;
    }
}

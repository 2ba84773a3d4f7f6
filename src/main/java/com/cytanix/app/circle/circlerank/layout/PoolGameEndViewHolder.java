/*
 * Holds the expandable text view for a PoolGameEndLayout item and a final reference to that
 * layout.
 */
package com.cytanix.app.circle.circlerank.layout;

import com.cytanix.app.widgets.ExpandableTextView;

class PoolGameEndViewHolder extends ViewHolder {
    ExpandableTextView contentView;
    
    final PoolGameEndLayout layout;
    
    PoolGameEndViewHolder(PoolGameEndLayout layout) {
        this.layout = layout;
    }
}

/*
 * Holds the expandable text view for a PoolGameStartLayout item and a final reference to that
 * layout.
 */
package com.cytanix.app.circle.circlerank.layout;

import com.cytanix.app.widgets.ExpandableTextView;

class PoolGameStartViewHolder extends ViewHolder {
    ExpandableTextView contentView;
    
    final PoolGameStartLayout layout;
    
    PoolGameStartViewHolder(PoolGameStartLayout layout) {
        this.layout = layout;
    }
}

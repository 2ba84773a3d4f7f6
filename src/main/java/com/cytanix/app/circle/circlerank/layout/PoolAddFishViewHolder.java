/*
 * Holds the expandable text view for a PoolAddFishLayout item and a final reference to that
 * layout.
 */
package com.cytanix.app.circle.circlerank.layout;

import com.cytanix.app.widgets.ExpandableTextView;

class PoolAddFishViewHolder extends ViewHolder {
    ExpandableTextView contentView;
    
    final PoolAddFishLayout layout;
    
    PoolAddFishViewHolder(PoolAddFishLayout layout) {
        this.layout = layout;
    }
}

/*
 * Holds the expandable text view for an EntityLayout item, plus a final reference to that layout.
 */
package com.cytanix.app.circle.circlerank.layout;

import com.cytanix.app.widgets.ExpandableTextView;

class EntityViewHolder extends ViewHolder {
    ExpandableTextView contentView;
    
    final EntityLayout layout;
    
    EntityViewHolder(EntityLayout layout) {
        this.layout = layout;
    }
}

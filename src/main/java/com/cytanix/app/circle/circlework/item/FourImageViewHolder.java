/*
 * Holder for a four-image item; it adds only an expandable text view to the base fields.
 */
package com.cytanix.app.circle.circlework.item;

import com.cytanix.app.widgets.ExpandableTextView;

class FourImageViewHolder extends BaseViewHolder {

    ExpandableTextView content5;

    FourImageViewHolder(WorkFourImageLayout layout) {
        super(layout);
    }

}

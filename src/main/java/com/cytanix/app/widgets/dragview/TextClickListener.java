/*
 * Click handler for each item view of a MultipleTextView: it reports the click and the tag
 * position to the owner's listener, if set, then toggles that item's selection.
 */
package com.cytanix.app.widgets.dragview;

import android.view.View;

class TextClickListener implements View.OnClickListener {

    final MultipleTextView owner;

    TextClickListener(MultipleTextView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onTextClick(v, (Integer) v.getTag());
        }
        owner.toggleItem(v, (Integer) v.getTag());
    }

}

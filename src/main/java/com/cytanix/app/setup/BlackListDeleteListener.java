/*
 * Opens the delete confirmation for the row whose tag getView put on the clicked view.
 */
package com.cytanix.app.setup;

import android.view.View;

class BlackListDeleteListener implements View.OnClickListener {

    final BlackListAdapter outer;

    BlackListDeleteListener(BlackListAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        BlackListItemTag tag = (BlackListItemTag) v.getTag();
        outer.confirmDelete(tag);
    }
}

/*
 * Reads the tag set by getView on the clicked remove view and asks the adapter for the remove
 * confirmation.
 */
package com.cytanix.app.setup;

import android.view.View;

/**
 * 移出黑名单监听器
 *
 */
class BlackListRemoveListener implements View.OnClickListener {

    final BlackListAdapter outer;

    BlackListRemoveListener(BlackListAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        BlackListItemTag tag = (BlackListItemTag) v.getTag();
        outer.confirmRemove(tag);
    }
}

/*
 * Forwards a click on the comment icon to the holder's listener, passing the clicked view, the
 * bound entry, two zero codes and an empty string.
 */
package com.cytanix.app.circle.circlehook.layout;

import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankEntry;

class CommentClickListener implements View.OnClickListener {
    final CircleDetailHolder holder;
    final RankEntry item;

    CommentClickListener(CircleDetailHolder holder, RankEntry item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        holder.listener.OnPopupWindowListener(v, item, 0L, 0L, "");
    }
}

/*
 * Flips a rank entry's mode between 0 and 1 on each click, swaps the play icon to match, and asks
 * the owning layout to hide or show that row's comment area.
 */
package com.cytanix.app.circle.circlework.item;

import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.layout.ViewHolder;
import com.cytanix.heshan.jingwu.app.R;

class CommentToggleListener implements View.OnClickListener {
    final CircleWorkBaseLayout layout;
    final RankEntry data;
    final ViewHolder holder;
    
    CommentToggleListener(CircleWorkBaseLayout layout, RankEntry data, ViewHolder holder) {
        this.layout = layout;
        this.data = data;
        this.holder = holder;
    }
    
    @Override
    public void onClick(View v) {
        // Any mode other than 0 takes the else branch, so a value such as 2 is reset to 0 and the
        // comment area is shown again.
        if (data.mode == 0) {
            data.mode = 1;
            holder.playView.setImageResource(R.drawable.ic_cycle_expand_close);
            
            layout.setCloseCommentView(holder, data);
        } else {
            data.mode = 0;
            holder.playView.setImageResource(R.drawable.ic_cycle_expand_open);
            
            layout.setOpenCommentView(holder, data);
        }
    }
}

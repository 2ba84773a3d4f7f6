/*
 * Opens the action menu for a row through WorkListAdapter.showItemMenu when the tapped view's tag
 * is a RankEntry; any other tag is ignored.
 */
package com.cytanix.app.circle.circlework;

import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankEntry;

/**操作*/
class RankClickListener implements View.OnClickListener{

    final WorkListAdapter owner;
    
    RankClickListener(WorkListAdapter owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof RankEntry){
            owner.showItemMenu((RankEntry) tag);
        }
    }
    
}

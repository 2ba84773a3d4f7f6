/*
 * Routes clicks on a tide card by view id. The grab icon sends a tide request for the card's
 * commentId with a GrabFishCallback. The paper view opens the card's paper. The name or the avatar
 * opens a friend detail using the owner's time.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.view.View;

import com.cytanix.app.circle.circletide.TideOperation;
import com.cytanix.app.friend.FriendHelper;
import com.cytanix.app.mall.MallUrls;
import com.cytanix.heshan.jingwu.app.R;

class TideClickListener implements View.OnClickListener {

    final TideItem owner;

    TideClickListener(TideItem owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        case R.id.cycle_tide_tide_grap_iv:
            TideOperation operationM = new TideOperation();
            // The clicked view is passed on so the result popup anchors to it.
            operationM.requestTideList(owner.commentId, new GrabFishCallback(TideClickListener.this, v));
            break;
        case R.id.cycle_tide_tide_paper_view:
            MallUrls.openPaper(owner.context, owner.commentId, owner.paperId);
            break;
        case R.id.cycle_tide_username_tv:
        case R.id.cycle_tide_usericon_iv:
            FriendHelper.openDetailByCode(owner.time);
            break;
        }
    }
}

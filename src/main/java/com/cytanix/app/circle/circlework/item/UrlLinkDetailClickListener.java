/*
 * Opens the paper referenced by a link entry, passing the qrTime and qrCode of the RankQrEntry
 * captured at construction to MallUrls.openPaper.
 */
package com.cytanix.app.circle.circlework.item;

import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankQrEntry;
import com.cytanix.app.mall.MallUrls;

class UrlLinkDetailClickListener implements View.OnClickListener {
    final WorkUrlLinkLayout owner;
    final RankQrEntry linkInfo;
    
    UrlLinkDetailClickListener(WorkUrlLinkLayout owner, RankQrEntry linkInfo) {
        this.owner = owner;
        this.linkInfo = linkInfo;
    }
    
    @Override
    public void onClick(View v) {
        MallUrls.openPaper(owner.mActivity, linkInfo.qrTime, linkInfo.qrCode);
    }
}

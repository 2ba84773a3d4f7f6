/*
 * On click, opens the paper page for the bound RankQrEntry through MallUrls.openPaper, passing its
 * qrTime and qrCode with the owning layout's context.
 */
package com.cytanix.app.circle.circlerank.layout;

import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankQrEntry;
import com.cytanix.app.mall.MallUrls;

class UrlLinkClickListener implements View.OnClickListener {
    
    final UrlLinkLayout layout;
    final RankQrEntry item;

    UrlLinkClickListener(UrlLinkLayout layout, RankQrEntry item) {
        this.layout = layout;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        MallUrls.openPaper(layout.mContext, item.qrTime, item.qrCode);
    }
    
    
}

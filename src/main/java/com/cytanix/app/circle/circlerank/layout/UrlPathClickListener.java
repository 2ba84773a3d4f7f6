/*
 * Opens a type-1 link item on click. When paper ids were parsed, it hands the raw path to
 * ChatMessageHelper.openMall; otherwise it opens the path in CytanixWebActivity with
 * ChatUrlWebModel. Only whether ids is null matters; its values are never read.
 */
package com.cytanix.app.circle.circlerank.layout;

import android.view.View;

import com.cytanix.app.chat.ChatUrlWebModel;
import com.cytanix.app.chat.message.ChatMessageHelper;
import com.cytanix.app.widgets.webview.CytanixWebActivity;

class UrlPathClickListener implements View.OnClickListener {
    
    final UrlLinkLayout layout;
    final long[] ids;
    final String path;

    UrlPathClickListener(UrlLinkLayout layout, long[] ids, String path) {
        this.layout = layout;
        this.ids = ids;
        this.path = path;
    }
    
    @Override
    public void onClick(View v) {
        if (ids != null) {
            ChatMessageHelper.openMall(path);
        } else {
            CytanixWebActivity.start(layout.mContext, ChatUrlWebModel.class, path, null);
        }
    }

}

/*
 * Handles text entered for sharing. Non-empty text triggers a map screenshot that carries the
 * text, and the share popup is dismissed whether or not text was given.
 */
package com.cytanix.app.chat.trace;

import cn.cytanix.nemo.util.DataUtil;

import com.cytanix.app.chat.ShareSelectListener;

class MessageInputCallback implements ShareSelectListener {

    final ChatTraceActivity activity;

    MessageInputCallback(ChatTraceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShare(String text) {
        if (DataUtil.isNotEmpty(text)) {
            this.activity.mapView.takeScreenshot(null, text);
        }
        this.activity.sharePopup.dismiss();
    }

}

/*
 * Sends the shared link as a rich message to each of the first count selected entries, then
 * dismisses the dialog, shows a toast and finishes the activity. Empty title, article or picture
 * path fields on the shared model, and a missing thumbnail, are filled from the dialog before the
 * first send and reused for the rest.
 */
package com.cytanix.app.chat;

import android.view.View;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.dialog.UrlSendDialog;
import com.cytanix.app.chat.message.MessageSender;

import java.util.ArrayList;

class BatchSendUrlClickListener implements View.OnClickListener {
    final ChatUrlSelectModel model;
    final UrlSendDialog dialog;
    final int count;
    final ArrayList items;

    BatchSendUrlClickListener(ChatUrlSelectModel model, UrlSendDialog dialog, int count, ArrayList items) {
        this.model = model;
        this.dialog = dialog;
        this.count = count;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        // A click before the dialog has loaded is ignored: nothing is sent and the dialog stays
        // open.
        if (dialog.isLoaded()) {
            for (int i = 0; i < count; i++) {
                long code = ((CytanixMap) items.get(i)).getLong(48);
                // Entries reading 0 under key 48 are skipped, and every other entry gets one
                // message.
                if (code != 0) {
                    if (DataUtil.isEmpty(model.mUrlTitle))
                        model.mUrlTitle = dialog.getTitleText();
                    if (DataUtil.isEmpty(model.mUrlArticle))
                        model.mUrlArticle = dialog.getSubtitleText();
                    if (DataUtil.isEmpty(model.mUrlPicPath))
                        model.mUrlPicPath = dialog.getExtraInfo();
                    if (model.mUrlThumb == null || model.mUrlThumb.length <= 0)
                        model.mUrlThumb = dialog.getImageBytes();
                    MessageSender sender = new MessageSender();
                    sender.sendRichMessage(code, 100L, model.mUrl, model.mUrlTitle, model.mUrlArticle, model.mUrlPicPath, model.mUrlThumb);
                }
            }
            dialog.dismiss();
            ToastUtil.toast("发送成功");
            model.mActivity.finish();
        }
    }
}

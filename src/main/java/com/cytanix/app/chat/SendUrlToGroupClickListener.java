/*
 * Sends the shared link as one rich message to targetCode after the preview dialog has loaded,
 * then dismisses the dialog, shows a toast and finishes the activity.
 */
package com.cytanix.app.chat;

import android.view.View;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.app.chat.dialog.UrlSendDialog;
import com.cytanix.app.chat.message.MessageSender;

class SendUrlToGroupClickListener implements View.OnClickListener {
    final ChatUrlSelectModel model;
    final UrlSendDialog dialog;
    final long targetCode;

    SendUrlToGroupClickListener(ChatUrlSelectModel model, UrlSendDialog dialog, long targetCode) {
        this.model = model;
        this.dialog = dialog;
        this.targetCode = targetCode;
    }

    @Override
    public void onClick(View v) {
        // Clicks before the dialog has loaded are ignored. Only empty model values are taken from
        // the dialog, so a title already set on the model, for example, takes precedence over the
        // dialog's title.
        if (dialog.isLoaded()) {
            if (DataUtil.isEmpty(model.mUrlTitle))
                model.mUrlTitle = dialog.getTitleText();
            if (DataUtil.isEmpty(model.mUrlArticle))
                model.mUrlArticle = dialog.getSubtitleText();
            if (DataUtil.isEmpty(model.mUrlPicPath))
                model.mUrlPicPath = dialog.getExtraInfo();
            if (model.mUrlThumb == null || model.mUrlThumb.length <= 0)
                model.mUrlThumb = dialog.getImageBytes();
            MessageSender sender = new MessageSender();
            sender.sendRichMessage(targetCode, 100L, model.mUrl, model.mUrlTitle, model.mUrlArticle, model.mUrlPicPath, model.mUrlThumb);
            dialog.dismiss();
            ToastUtil.toast("发送成功");
            model.mActivity.finish();
        }
    }
}

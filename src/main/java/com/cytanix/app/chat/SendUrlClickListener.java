/*
 * Sends the shared link as a single rich message to groupCode once the preview dialog has loaded.
 * It then dismisses the dialog, shows a toast and finishes the model's activity.
 */
package com.cytanix.app.chat;

import android.view.View;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.app.chat.dialog.UrlSendDialog;
import com.cytanix.app.chat.message.MessageSender;

class SendUrlClickListener implements View.OnClickListener {
    final ChatUrlSelectModel model;
    final UrlSendDialog dialog;
    final long groupCode;

    SendUrlClickListener(ChatUrlSelectModel model, UrlSendDialog dialog, long groupCode) {
        this.model = model;
        this.dialog = dialog;
        this.groupCode = groupCode;
    }

    @Override
    public void onClick(View v) {
        // A click before loading finishes does nothing. An empty title, article or picture path,
        // or a null or zero-length thumbnail, is filled from the dialog and stored on the shared
        // model, so later sends reuse it.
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
            sender.sendRichMessage(groupCode, 100L, model.mUrl, model.mUrlTitle, model.mUrlArticle, model.mUrlPicPath, model.mUrlThumb);
            dialog.dismiss();
            ToastUtil.toast("发送成功");
            model.mActivity.finish();
        }
    }
}

/*
 * Sends the link message when the user confirms the send dialog. The tap is ignored, and the
 * dialog stays open, until the dialog reports that it is loaded. After sending, it clears the
 * panel's input, deletes the dialog's temporary files and dismisses the dialog. Its preview is not
 * cancelled here, unlike CancelClickListener.
 */
package com.cytanix.app.chat.input;

import android.view.View;

import com.cytanix.app.chat.dialog.UrlSendDialog;
import com.cytanix.app.chat.message.MessageSender;

class ConfirmClickListener implements View.OnClickListener {
    final ChatEditPanel host;
    final UrlSendDialog dialog;
    final long roomCode;
    final String text;

    ConfirmClickListener(ChatEditPanel host, UrlSendDialog dialog, long roomCode, String text) {
        this.host = host;
        this.dialog = dialog;
        this.roomCode = roomCode;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isLoaded()) {
            MessageSender sender = new MessageSender();
            // The room code and text come from when the dialog was opened, and time is read again
            // now.
            sender.sendRichMessage(roomCode, host.getChatContext().getChatParam().time, text, dialog.getTitleText(), dialog.getSubtitleText(), dialog.getExtraInfo(), dialog.getImageBytes());
            host.inputEdit.setText("");
            dialog.deleteTempFiles();
            dialog.dismiss();
        }
    }
}

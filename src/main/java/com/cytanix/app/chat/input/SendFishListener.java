/*
 * Handles the OK button of the link send dialog that ChatInputPanel.showFishDialog creates. It
 * sends a rich message built from the converted text and the dialog's title, subtitle, extra info
 * and image bytes. It then clears the edit box, deletes the temp files and dismisses the dialog;
 * taps made before the dialog reports loaded do nothing.
 */
package com.cytanix.app.chat.input;

import android.view.View;

import com.cytanix.app.chat.dialog.UrlSendDialog;
import com.cytanix.app.chat.message.MessageSender;

class SendFishListener implements View.OnClickListener {

  final ChatInputPanel outer;
  final UrlSendDialog popup;

  final long fishCode;
  final String text;

  SendFishListener(ChatInputPanel outer, UrlSendDialog popup, long session, String address) {
    this.outer = outer;
    this.popup = popup;

    // fishCode holds the session id the panel passed in, which is the chat's msgId.
    this.fishCode = session;
    this.text = address;
  }

  @Override
  public void onClick(View v) {

    if (popup.isLoaded()) {
      new MessageSender().sendRichMessage(fishCode,
          outer.getChatController().getChatParam().time,
          text,
          popup.getTitleText(), popup.getSubtitleText(),
          popup.getExtraInfo(), popup.getImageBytes());
      outer.messageEdit.setText("");
      popup.deleteTempFiles();
      popup.dismiss();
    }
  }
}

/*
 * Handles the cancel button of the link send dialog: it empties the panel's edit box, deletes the
 * dialog's temp files, stops its preview and dismisses it.
 */
package com.cytanix.app.chat.input;

import android.view.View;

import com.cytanix.app.chat.dialog.UrlSendDialog;

class ClearTextListener implements View.OnClickListener {
  final ChatInputPanel outer;
  final UrlSendDialog popup;

  ClearTextListener(ChatInputPanel outer, UrlSendDialog popup) {
    this.outer = outer;
    this.popup = popup;
  }

  @Override
  public void onClick(View v) {
    outer.messageEdit.setText("");
    popup.deleteTempFiles();
    popup.cancelPreview();
    popup.dismiss();
  }
}

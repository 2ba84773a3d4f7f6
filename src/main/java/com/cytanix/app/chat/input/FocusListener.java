/*
 * Refreshes the chat menu whenever the edit box gains or loses focus; which of the two happened is
 * ignored.
 */
package com.cytanix.app.chat.input;

import android.view.View;

class FocusListener implements View.OnFocusChangeListener {
  final ChatInputPanel outer;

  FocusListener(ChatInputPanel outer) {
    this.outer = outer;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    outer.getChatController().getMenu().refresh();
  }
}

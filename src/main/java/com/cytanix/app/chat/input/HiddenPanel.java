/*
 * Hides the chat's footer container, captured from the message model at construction, each time
 * refresh is called, and sets the visible flag to false alongside it.
 */
package com.cytanix.app.chat.input;

import android.view.View;
import android.widget.LinearLayout;

import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.layout.ChatHolder;
import com.cytanix.app.chat.layout.Refreshable;

public class HiddenPanel extends ChatHolder implements Refreshable {
  private boolean visible = false;
  private LinearLayout container;

  public HiddenPanel(ChatContext parent) {
    super(parent);
    this.container = (LinearLayout) getChatController().getMessageModel().getFooterView();
  }

  @Override
  public void refresh() {
    visible = false;
    container.setVisibility(View.GONE);
  }
}

/*
 * On each finger-down on the edit box, scrolls the chat to the bottom, refreshes the menu, and
 * leaves dictionary mode by hiding the back button and showing the plus icon.
 */
package com.cytanix.app.chat.input;

import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener {

  final ChatInputPanel outer;

  TouchListener(ChatInputPanel outer) {
    this.outer = outer;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      outer.scrollToBottom();
      outer.getChatController().getMenu().refresh();
      if (outer.dictMode) {
        outer.dictMode = false;
        outer.backLayout.setVisibility(View.GONE);
        outer.plusIcon.setVisibility(View.VISIBLE);
      }
    }
    // Returning false lets the EditText handle the touch as usual, so focus and cursor placement
    // still work.
    return false;
  }
}

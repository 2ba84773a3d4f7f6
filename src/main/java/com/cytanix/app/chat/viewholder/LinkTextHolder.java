/*
 * Adds one LinkTextView to MessageBaseHolder's fields.
 */
package com.cytanix.app.chat.viewholder;

import cn.cytanix.nemo.util.widget.textview.LinkTextView;

public class LinkTextHolder extends MessageBaseHolder {
  public LinkTextView linkView;
}

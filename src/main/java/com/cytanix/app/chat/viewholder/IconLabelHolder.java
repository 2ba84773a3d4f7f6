package com.cytanix.app.chat.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 带图标和标签的holder
 */
public class IconLabelHolder extends MessageBaseHolder {

  /**
   * 消息图标
   */
  public ImageView iconView;

  /**
   * 消息文字
   */
  public TextView labelView;
}

/*
 * Receivers of single and double taps on a chat message view.
 */
package com.cytanix.app.chat.layout;

import android.view.View;

import com.cytanix.app.chat.message.ChatCommonData;

public interface ItemActionListener {

    /**
     * item单击事件
     */
    void onItemClick(View view, ChatCommonData message);

    /**
     * item双击事件
     */
    void onItemLongClick(View view, ChatCommonData message);

}

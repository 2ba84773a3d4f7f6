/*
 * Hooks for ChatMessageLayout.createView: create and initialise a holder once per inflated view,
 * bind it for each row, and supply both layout IDs.
 */
package com.cytanix.app.chat.layout;

import android.view.View;
import android.view.ViewGroup;

import com.cytanix.app.chat.message.ChatCommonData;

public interface ViewHolderBinder<T> {
    
    T createHolder();
    
    void initHolder(T holder, int position, View contentView, ViewGroup parent);
    
    void bindHolder(ChatCommonData data, T holder, int itemViewType);
    
    int getSelfLayoutId();
    
    int getOtherLayoutId();
    
}

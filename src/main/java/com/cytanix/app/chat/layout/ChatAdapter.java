/*
 * Adapter contract for the chat list that also exposes its MessageDataSource.
 */
package com.cytanix.app.chat.layout;

import android.view.View;
import android.view.ViewGroup;

import com.cytanix.app.chat.MessageDataSource;

public interface ChatAdapter {
    
    MessageDataSource getDataAdapter();
    
    View getView(int position, View convertView, ViewGroup parent);
    
    void notifyDataSetChanged();
    
}

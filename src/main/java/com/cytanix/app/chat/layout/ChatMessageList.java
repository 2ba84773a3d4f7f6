/*
 * Contract for a chat's ordered message list: add, clear and remove by position, lookup by
 * position or code, first and last codes, per-position type and change notification.
 */
package com.cytanix.app.chat.layout;

import com.cytanix.app.chat.message.ChatCommonData;

import java.util.ArrayList;

public interface ChatMessageList {
    
    void addMessage(ChatCommonData message);

    void setRefreshing(boolean refreshing);
    
    void clearMessages();

    ChatCommonData getMessage(int position);
    
    ChatCommonData getMessageByCode(long messageId);
    
    ArrayList<ChatCommonData> getMessages();
    
    boolean isEmpty();

    long getLastCode();
    
    void removeAt(int position);

    int getMessageType(int position);

    void reload();

    long getFirstCode();

    int getCount();

    void notifyChanged();

    void setCurrentCode(long code);

}

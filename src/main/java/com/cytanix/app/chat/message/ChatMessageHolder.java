/*
 * Pairs a chat message with a selection flag in one serializable object.
 */
package com.cytanix.app.chat.message;

import java.io.Serializable;

public class ChatMessageHolder implements Serializable {

    public boolean selected;
    public ChatCommonData chatData;
}

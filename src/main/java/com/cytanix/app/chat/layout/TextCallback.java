/*
 * Receiver for setting or clearing a text value.
 */
package com.cytanix.app.chat.layout;

public interface TextCallback {
    
    void setText(String text);
    
    void clear();
    
}

package com.cytanix.app.chat.layout;

/**
 * A panel that can be turned on or off and shown.
 */
public interface Switchable {
    
    boolean isActive();
    
    void setActive(boolean active);

    void show();
    
}

package com.cytanix.app.chat.layout;

/**
 * A panel that can be turned on or off and hidden.
 */
public interface Switchable {
    
    boolean isPatrol();
    
    void setActive(boolean active);

    void hide();
    
}

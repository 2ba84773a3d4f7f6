/*
 * Single-method contract for objects that can be refreshed.
 */
package com.cytanix.app.chat.layout;

public interface Refreshable {
    
    void refresh();
    
}

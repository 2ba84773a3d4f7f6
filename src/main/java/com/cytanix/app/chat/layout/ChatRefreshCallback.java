/*
 * Adds a refresh call to the Bundle restore contract.
 */
package com.cytanix.app.chat.layout;

public interface ChatRefreshCallback extends BundleRestorer  {
    
    void refresh();
    
    
}

/*
 * Called when the strip's toggle rebuilds its items or collapses them.
 */
package com.cytanix.app.letter.view;

public interface ReceiverSelectListener {
    
    void onExpand();
    
    void onCollapse();
    
}

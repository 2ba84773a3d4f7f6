/*
 * Start, stop and activity-result callbacks for lifecycle delegation.
 */
package com.cytanix.app.chat.layout;

import android.content.Intent;

public interface ActivityLifecycle {
    
    void onStart();
    
    void onStop();
    
    void onActivityResult(int requestCode, int resultCode, Intent data);
}

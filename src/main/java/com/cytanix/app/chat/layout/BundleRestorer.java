/*
 * Contract for restoring state from a saved Bundle.
 */
package com.cytanix.app.chat.layout;

import android.os.Bundle;

public interface BundleRestorer {
    
    void restoreState(Bundle savedInstanceState);
    
}

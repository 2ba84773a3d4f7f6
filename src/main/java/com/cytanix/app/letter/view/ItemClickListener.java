/*
 * Receives the tapped item view after the strip has removed it.
 */
package com.cytanix.app.letter.view;

import android.view.View;

public interface ItemClickListener {
    
    void onItemClick(View v);
    
}

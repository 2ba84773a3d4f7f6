/*
 * Keeps the owning FishListAdapter and one row's icon and title views together.
 */
package com.cytanix.app.chat.face.fishcanon;

import android.widget.ImageView;
import android.widget.TextView;

class EntryHolder {
    
    final FishListAdapter owner;
    
    ImageView icon;
    TextView title;
    
    EntryHolder(FishListAdapter owner) {
        this.owner = owner;
    }
     
}

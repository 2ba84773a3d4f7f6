/*
 * Keeps one grid cell's icon and name views so DictionaryAdapter can refill recycled cells.
 */
package com.cytanix.app.chat.face.fishcanon;

import android.widget.ImageView;
import android.widget.TextView;

class ItemHolder {
    
    final DictionaryAdapter adapter;
    
    ImageView icon;
    TextView name;
    
    ItemHolder(DictionaryAdapter adapter) {
        this.adapter = adapter;
    }
     
}

/*
 * Caches the views of one dragon-boat result row, filled once per inflation by
 * DragonboatResultLayout.createView and reused when rows recycle.
 */
package com.cytanix.app.chat.item;

import android.widget.ImageView;
import android.widget.TextView;

class DragonboatResultHolder {
    final DragonboatResultLayout owner;
    ImageView checkImageView;
    TextView timeView;
    TextView awardView;
    TextView distanceView;
    TextView locationView;
    
    DragonboatResultHolder(DragonboatResultLayout layout) {owner = layout;}
}

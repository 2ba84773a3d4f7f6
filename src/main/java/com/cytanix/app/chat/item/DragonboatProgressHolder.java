/*
 * Caches the views of one dragon-boat progress row; DragonboatProgressLayout.createView fills each
 * field once per inflation and rebinds these cached views when the row is reused.
 */
package com.cytanix.app.chat.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class DragonboatProgressHolder {
    final DragonboatProgressLayout owner;
    TextView timeView;
    LinearLayout checkLayout;
    TextView locationView;
    TextView leaveTimeView;
    LinearLayout paperLayout;
    ImageView paperImageView;
    TextView paperTextView;
    View paperLineView;
    
    DragonboatProgressHolder(DragonboatProgressLayout layout) {owner = layout;}
}

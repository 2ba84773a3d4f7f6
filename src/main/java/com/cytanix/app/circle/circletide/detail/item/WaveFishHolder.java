/*
 * Caches the divider and the text view of one wave fish row for WaveFishItem.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.view.View;

import cn.cytanix.nemo.util.widget.textview.LinkTextView;

class WaveFishHolder extends DetailHolder {

    public View divider;
    public LinkTextView textView;

    final WaveFishItem owner;

    WaveFishHolder(WaveFishItem owner) {
        super(owner);
        this.owner = owner;
    }

}

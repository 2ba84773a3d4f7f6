/*
 * Hides QuickAlphabeticBar's letter overlay; the bar posts this 500 ms after showing a letter.
 */
package com.cytanix.app.widgets;

import android.view.View;

class HideOverlayRunnable implements Runnable {
    
    final QuickAlphabeticBar bar;
    
    HideOverlayRunnable (QuickAlphabeticBar b) {
        this.bar = b;
    }
    
    @Override public void run() {
        bar.overlayView.setVisibility(View.GONE);
    }
}

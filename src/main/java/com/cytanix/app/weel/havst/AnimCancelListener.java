/*
 * Click listener that closes the harvest animation popup it was constructed with.
 */
package com.cytanix.app.weel.havst;

import android.view.View;

class AnimCancelListener implements View.OnClickListener {
    final HavstAnimPopup popup;
    AnimCancelListener(HavstAnimPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.close();
    }
}

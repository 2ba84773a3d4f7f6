/*
 * Runs after each countdown digit's animation ends. Only the end shown for 1 hides the text and
 * starts the steal sequence; earlier digits are ignored.
 */
package com.cytanix.app.cupboard.game;

import android.view.View;
import android.view.animation.Animation;

class PrepareTextEndListener extends AnimEndListener {

    private final CupboardStealActivity activity;

    PrepareTextEndListener(CupboardStealActivity activity) {
        this.activity = activity;
    }

    @Override
    void handleAnimEnd(Animation animation) {
        if (activity.countdown == 1) {
            activity.prepareTv.setVisibility(View.GONE);
            activity.startSteal();
        }
    }

}

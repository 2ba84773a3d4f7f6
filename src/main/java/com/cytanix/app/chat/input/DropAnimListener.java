package com.cytanix.app.chat.input;

import android.animation.Animator;

/**
 * Clears the fragment's drop helper when the coin drop animation ends. Start, cancel and repeat
 * callbacks do nothing here.
 */
class DropAnimListener implements Animator.AnimatorListener {
    final ChatFragment host;

    DropAnimListener(ChatFragment host) {
        this.host = host;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        host.dropHelper.clear();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}

/*
 * On any touch of the scroll area, clears the input-focus flag and hides the face panel; returning
 * false leaves the touch unconsumed.
 */
package com.cytanix.app.circle.circlehook.publish;

import android.view.MotionEvent;
import android.view.View;

class WordsTouchListener implements View.OnTouchListener {

    final PublishWordsFragment fragment;

    WordsTouchListener(PublishWordsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
        fragment.inputFocused = false;
        fragment.hideFacePanel();
        return false;
    }
}

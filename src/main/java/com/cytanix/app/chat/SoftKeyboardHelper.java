package com.cytanix.app.chat;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.cytanix.app.chat.layout.ChatHolder;
import com.cytanix.app.chat.layout.Switchable;

/**
 * The locked flag is only stored and reported back through setActive and isPatrol; it does not
 * change how hide behaves.
 */
public class SoftKeyboardHelper extends ChatHolder implements Switchable {

    private boolean locked = false;
    /**
     * These field initializers run after the super constructor, so getChatController() must
     * already be usable at that point.
     */
    private Activity activity = getChatController().getActivity();
    private WindowManager windowManager = activity.getWindowManager();
    private Display display = windowManager.getDefaultDisplay();
    private DisplayMetrics metrics = new DisplayMetrics();

    public SoftKeyboardHelper(ChatContext context) {
        super(context);

        display.getMetrics(metrics);
    }

    // Hides the soft keyboard from the currently focused view
    @Override
    public void hide() {
        // Any failure while hiding the keyboard is swallowed, so hide never throws.
        try {
            InputMethodManager iimm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (iimm.isActive()) {
                View view = activity.getCurrentFocus();
                // With no focused view there is no window token to use, so the keyboard is left
                // alone.
                if (view != null) {
                    iimm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void setActive(boolean key) {
        locked = key;
    }

    @Override
    public boolean isPatrol() {
        return locked;
    }
}

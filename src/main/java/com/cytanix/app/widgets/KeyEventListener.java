/*
 * Callback carrying a key code and its KeyEvent, answered with a boolean.
 */
package com.cytanix.app.widgets;

import android.view.KeyEvent;

public interface KeyEventListener {

	boolean onKey(int keyCode, KeyEvent event);
}

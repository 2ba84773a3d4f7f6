/*
 * Receives a submitted hand, as 13 packed card bytes plus the special type, together with its
 * dialog.
 */
package com.cytanix.app.chat.poker;

public interface PokerHandCallback {
    void onHandSubmit(byte [] hand, PokerDialog dialog);
}

/*
 * Runnable that dismisses its SignResultDialog; showResult posts it with a delay.
 */
package com.cytanix.app.circle.circlework.sign;

class DismissTask implements Runnable {

    final SignResultDialog dialog;

    DismissTask(SignResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        this.dialog.dismiss();
    }
}

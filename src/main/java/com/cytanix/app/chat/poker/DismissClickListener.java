/*
 * Closes the PokerTableDialog it was built with whenever the view it listens to is clicked.
 */
package com.cytanix.app.chat.poker;

import android.view.View;

class DismissClickListener implements android.view.View.OnClickListener {
    final PokerTableDialog dialog;

    DismissClickListener(PokerTableDialog dialog1) {
        dialog = dialog1;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}

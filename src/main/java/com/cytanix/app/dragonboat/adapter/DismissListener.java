/*
 * Closes the dialog that RankCallback stored on its RankAdapter, reaching it through the
 * callback's owner.
 */
package com.cytanix.app.dragonboat.adapter;

import android.view.View;

class DismissListener implements View.OnClickListener {
    final RankCallback owner;

    DismissListener(RankCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.owner.dialog.dismiss();
    }
}

/*
 * Shows a sign dialog for the ClockInfo in the clicked view's tag, built through the owner's
 * fragment.
 */
package com.cytanix.app.circle.circlework.item;

import android.view.View;

import com.cytanix.app.circle.circlework.icon.ClockInfo;
import com.cytanix.app.circle.circlework.sign.SignDialog;

class SignDialogClickListener implements View.OnClickListener {
    final WorkSignLayout owner;
    
    SignDialogClickListener(WorkSignLayout owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
        ClockInfo mClock = (ClockInfo) v.getTag();
        SignDialog d = owner.mFragment.createSignDialog(mClock);
        // Both settings are applied before show(), so the dialog appears with its arrow hidden and
        // no entity click listener.
        d.setArrowVisibility(View.GONE);
        d.setEntityClickListener(null);
        d.show();
    }
}

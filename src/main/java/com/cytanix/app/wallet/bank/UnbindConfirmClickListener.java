/*
 * On confirmation, hands the card map chosen in UnbindClickListener to
 * WalletBankCardListActivity.startSetPassword, then dismisses the dialog.
 */
package com.cytanix.app.wallet.bank;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class UnbindConfirmClickListener implements View.OnClickListener {
    
    final UnbindClickListener listener;
    final ConfigurableDialog dialog;
    
    UnbindConfirmClickListener(UnbindClickListener listener, ConfigurableDialog dialog){
        this.listener = listener;
        this.dialog = dialog;
    }
    
    /**
     * The cast needs the adapter to have been built with a WalletBankCardListActivity, as both
     * card callbacks do; with any other activity it throws ClassCastException.
     */
    @Override
    public void onClick(View v) {
        ((WalletBankCardListActivity) listener.adapter.activity).startSetPassword(listener.map);
        dialog.dismiss();
    }
    
}

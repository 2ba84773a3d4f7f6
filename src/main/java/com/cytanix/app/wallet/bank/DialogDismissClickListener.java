/*
 * Click handler whose only effect is to dismiss the ConfigurableDialog it was built with; it
 * changes no activity or list state.
 */
package com.cytanix.app.wallet.bank;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class DialogDismissClickListener implements View.OnClickListener {
    
    final WalletBankCardListActivity activity;
    final ConfigurableDialog dialog;

    DialogDismissClickListener(WalletBankCardListActivity activity, ConfigurableDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}

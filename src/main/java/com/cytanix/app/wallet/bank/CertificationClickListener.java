package com.cytanix.app.wallet.bank;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.app.wallet.certification.WalletCertificationActivity;

/**
 * Opens the certification screen from the dialog and then closes the dialog.
 */
class CertificationClickListener implements View.OnClickListener {
    
    final WalletBankCardListActivity activity;
    final ConfigurableDialog dialog;

    CertificationClickListener(WalletBankCardListActivity activity, ConfigurableDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WalletCertificationActivity.class);
        // The wallet info is passed on only when it holds the certification detail. Otherwise the screen starts
        // without it.
        if (activity.walletInfo != null && activity.walletInfo.hasDetail == 1L) {
            intent.putExtra("wallet_value", activity.walletInfo);
        }
        activity.startActivity(intent);
        dialog.dismiss();
    }

}

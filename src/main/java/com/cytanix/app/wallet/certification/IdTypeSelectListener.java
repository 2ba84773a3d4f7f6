/*
 * Handles a pick in the certificate-type dialog. It shows the chosen label in idTypeView, stores
 * the matching code in certType and then closes the dialog.
 */
package com.cytanix.app.wallet.certification;

import android.view.View;
import android.widget.AdapterView;

import com.cytanix.heshan.jingwu.app.R;

class IdTypeSelectListener implements AdapterView.OnItemClickListener {

	final WalletCertificationActivity activity;

	IdTypeSelectListener(WalletCertificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// A position other than 0 or 1 leaves both the label and certType unchanged.
		switch (position) {
		case 0:
			activity.idTypeView.setText(R.string.wallet_certification_card);
			activity.certType = "00";
			break;

		case 1:
			activity.certType = "02";
			activity.idTypeView.setText(R.string.wallet_certification_passport);
			break;
		}

		// Runs after the switch, so the dialog closes for every position.
		activity.idTypeDialog.dismiss();
	}
}

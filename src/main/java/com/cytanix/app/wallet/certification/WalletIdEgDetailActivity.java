/*
 * Shows an example picture and a notice for the ID photo named by the "opeare_type" extra. Its
 * only button closes the screen.
 */
package com.cytanix.app.wallet.certification;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class WalletIdEgDetailActivity extends CytanixActivity {

	private String imageType = "身份证正面";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_wallet_id_eg_deatil);

		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.wallet_id_title);

		// Replaces the field's initial value. A missing or empty extra falls back to the front
		// label, so the equals checks below never run on null.
		imageType = getIntent().getStringExtra("opeare_type");

		if (TextUtils.isEmpty(imageType))
			imageType = "身份证正面";

		// The front and back labels share one notice text and differ only in the picture. Any
		// other label, including the third one sent by WalletCertificationActivity, gets the
		// second notice and picture.
		if (imageType.equals("身份证反面") || imageType.equals("身份证正面")) {

			((TextView) findViewById(R.id.notice_tv)).setText(R.string.wallet_id_eg_detail_zm);
			if (imageType.equals("身份证反面"))
				((ImageView) findViewById(R.id.eg_iv)).setImageResource(R.drawable.ic_wallet_id_fm_big);
			else
				((ImageView) findViewById(R.id.eg_iv)).setImageResource(R.drawable.ic_wallet_id_zm_big);
		} else {
			((TextView) findViewById(R.id.notice_tv)).setText(R.string.wallet_id_eg_detail_hc);
			((ImageView) findViewById(R.id.eg_iv)).setImageResource(R.drawable.ic_wallet_id_hc_big);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The back icon is the only view wired to this listener here.
		case R.id.app_common_bar_left_iv:
			finish();
			break;

		default:
			break;
		}
	}
}

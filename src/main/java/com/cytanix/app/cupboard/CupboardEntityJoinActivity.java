/*
 * Shows a join page with two regional phone numbers. Tapping either number opens the system dialer
 * with that number filled in, and the back icon closes the page.
 */
package com.cytanix.app.cupboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class CupboardEntityJoinActivity extends CytanixActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_cupboard_entity_join);
		TextView center = (TextView) this.findViewById(R.id.app_common_bar_title_tv);
		center.setText("龙舌宴加盟");
		this.findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		
		TextView chengdu = (TextView) this.findViewById(R.id.chengdu_phone_tv);
		// Each label is the region name followed by its number. The same field is used for
		// dialing, so the shown number and the dialed number always match.
		chengdu.setText("成都区：" + chengduPhone);
		chengdu.setOnClickListener(this);
		TextView xiamen = (TextView) this.findViewById(R.id.xiamen_phone_tv);
		xiamen.setText("厦门区：" + xiamenPhone);
		xiamen.setOnClickListener(this);
	}
	
	/**
	 * Field initializers run when the object is constructed, so these are set before onCreate
	 * reads them, even though they are declared below it.
	 */
	private final String chengduPhone = "020-55500101";
	private final String xiamenPhone = "020-55500102";
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			this.finish();
			break;
		case R.id.chengdu_phone_tv:
			this.dialNumber(chengduPhone);
			break;
		case R.id.xiamen_phone_tv:
			this.dialNumber(xiamenPhone);
			break;
		default:
			break;
		}
	}
	
	private void dialNumber(String num) {
		// ACTION_DIAL only fills in the dialer; the user still has to place the call.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
		this.startActivity(intent);
	}

}

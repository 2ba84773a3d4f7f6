// Stand-in for the bus-card screen of a BLE transit card: shows the card and a read button; the card itself is read on the card list screen.
package com.cytanix.app.wallet;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class WalletBuscardActivity extends CytanixActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_buscard);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("公交卡");
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);

		Button readButton = (Button) findViewById(R.id.buscard_read_btn);
		// The same drawable is both the button's background and handed to TouchColorListener,
		// which receives the button's touches.
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(0xE616A8EF);
		readButton.setBackgroundDrawable(drawable);
		readButton.setOnTouchListener(new TouchColorListener(this, drawable));
		readButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The back arrow and the read button both just close the screen; other view ids fall
		// through to the base class alone.
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
		case R.id.buscard_read_btn:
			// Reading happens on the card list, which this screen was opened from.
			finish();
			break;
		}
		// Runs for every click, including after finish in the two cases above.
		super.onClick(v);
	}

}

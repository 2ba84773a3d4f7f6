/*
 * A static about page. It sets the layout and title, and wires the common bar's back icon to
 * finish the activity.
 */
package com.cytanix.app.setup.about;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 关于-礼物展示：a plain page with a title and a text (no other source for it is in the tree).
 */
public class SetupGiftShowActivity extends CytanixActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setup_gift_show);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.setup_gift_show_title);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Clicks from any other view are ignored.
		if (v.getId() == R.id.app_common_bar_left_iv) {
			finish();
		}
	}
}

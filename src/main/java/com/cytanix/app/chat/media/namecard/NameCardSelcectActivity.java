/*
 * Shows a contact-selection screen whose action bar has a title, a back button that finishes the
 * activity, and a search icon. Both icons send their clicks to this activity's onClick.
 */
package com.cytanix.app.chat.media.namecard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

public class NameCardSelcectActivity extends Activity implements View.OnClickListener {

	private ImageView mSearchIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_name_card_select);
		initActionBar();
	}

	/**
	 * Must run after setContentView, because all three views are looked up in that layout.
	 */
	private void initActionBar() {
		((TextView) findViewById(R.id.chat_actionbar_title_tv)).setText(getString(R.string.chat_select_contact));
		findViewById(R.id.chat_actionbar_back_iv).setOnClickListener(this);
		mSearchIcon = (ImageView) findViewById(R.id.chat_actionbar_right_iv);
		mSearchIcon.setOnClickListener(this);
		mSearchIcon.setImageResource(R.drawable.ic_chat_search);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.chat_actionbar_back_iv:
			finish();
			break;

		default:
			break;
		}
	}
}

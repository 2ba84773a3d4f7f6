/*
 * Edits the user's surname. Confirm trims the text and, if anything is left, sends it under key
 * 256 for a lookup whose reply goes to SurNameCallback. showNoSurnameDialog and submitNameChoice
 * are package-private, so other classes in this package can call them. The second one sends the
 * final save request, whose reply goes to FirstNameCallback.
 */
package com.cytanix.app.setup.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 设置我的姓
 */
public class SetupSurNameActivity extends CytanixActivity {

	EditText nameEdit;
	private ConfigurableDialog dialog;

	/** 保存姓 */
	private void saveSurname() {
		// Trimming means an entry of spaces only counts as empty.
		String result = nameEdit.getText().toString().trim();

		// An empty entry only shows a toast and sends nothing.
		if (result.length() == 0) {
			ToastUtil.toast(R.string.setup_personal_surname_toast);
		} else {
			CytanixMap aunt = new CytanixMap();
			aunt.put(256, result);
			this.submit(1, InsInfo.INFO_SURNAME_GETCODE, aunt, new SurNameCallback(this));
		}
	}

	// 是否继续提交（如果没有姓）
	final void showNoSurnameDialog() {
		// The dialog is created once and reused, and its hint is set again on every show.
		if (dialog == null) {
			dialog = new ConfigurableDialog(this, 0);
		}
		dialog.setHint("\u767e\u9c7c\u767e\u5bb6\u59d3\u4e2d\u6682\u65e0\u6b64\u59d3\uff0c\u5c06\u4e3a\u60a8\u4fdd\u5b58\u81f3\u201c\u5176\u4ed6\u201d\u4e2d\uff1f");
		dialog.show();
	}

	final void submitNameChoice(int bool) {
		CytanixMap map = new CytanixMap();
		// The int argument goes under key 18, and the request is sent with code 2.
		map.put(18, bool);
		this.submit(2, InsInfo.PLAYER_SET_SURNAME, map, new FirstNameCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.app_common_bar_left_iv:
				finish();
				break;

			case R.id.app_common_bar_right_iv:
				saveSurname();
				break;

			case R.id.setup_nick_clear_iv:
				nameEdit.setText("");
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setup_nick);

		// Keeps the soft keyboard shown while this screen is visible.
		this.getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

		((TextView) this.findViewById(R.id.app_common_bar_title_tv)).setText(this.getResources().getString(R.string.setup_personal_name));

		ImageView confirmView = ((ImageView) this.findViewById(R.id.app_common_bar_right_iv));
		confirmView.setImageResource(R.drawable.ic_chat_white_confirm);
		confirmView.setVisibility(View.VISIBLE);

		nameEdit = (EditText) this.findViewById(R.id.setup_nick_et);
		nameEdit.setHint(this.getResources().getString(R.string.setup_personal_firstname_hint));
		// The watcher is added before the initial text is set, so it also sees that text.
		nameEdit.addTextChangedListener(new SurNameTextWatcher(this));

		String firstname = "";

		Intent intent = this.getIntent();
		if (intent != null) {
			firstname = intent.getStringExtra("firstname");
			// A non-empty firstname extra fills the field with the cursor at its end; otherwise
			// the field starts blank.
			if (!DataUtil.isEmpty(firstname)) {
				nameEdit.setText(firstname);
				nameEdit.setSelection(firstname.length());
			} else {
				nameEdit.setText("");
			}
		} else {
			nameEdit.setText("");
		}

		this.findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		confirmView.setOnClickListener(this);
	}

}

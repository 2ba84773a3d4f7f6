/*
 * Edits one signature, either the user's own or a group's. A non-zero groupCode extra picks group
 * mode, which changes both the title and the save request. The confirm button trims the text and
 * submits it with the matching callback. SignatureTextWatcher keeps the text at 35 characters or
 * fewer and updates the counter.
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
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 设置签名: 适用于 个人签名和群签
 */
public class SetupSignatureActivity extends CytanixActivity {

	private String groupName;
	private long groupCode;
	EditText signatureEdit;

	/** 保存签名 */
	private void saveSignature() {
		// Leading and trailing spaces are removed, and the same trimmed text goes to the callback.
		final String signature = signatureEdit.getText().toString().trim();
		CytanixMap aunt = new CytanixMap();
		aunt.put(259, signature);
		// Key 5 carries the account code taken from the application object.
		aunt.put(5, mApplication.getAccountCode());
		this.submit(1, InsInfo.PLAYER_SET_SIGN, aunt, new SetupSignatureCallback(this, signature));
	}

	/** 保存群签 */
	private void saveGroupSignature() {
		final String signature = signatureEdit.getText().toString().trim();
		CytanixMap aunt = new CytanixMap();
		aunt.put(259, signature);
		// Group mode sends the code and name taken from the launching intent.
		aunt.put(2048, groupCode);
		aunt.put(257, groupName);
		this.submit(2, InsGroup.GROUP_SETUP_SIGN, aunt, new SignatureSaveCallback(this, signature));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.app_common_bar_left_iv:
				finish();
				break;

			case R.id.app_common_bar_right_iv:
				// groupCode stays 0 when the extra is absent, which selects the personal save.
				if (this.groupCode != 0) {
					saveGroupSignature();
				} else {
					saveSignature();
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setup_signature);
		
		// Keeps the soft keyboard shown while this screen is visible.
		this.getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

		String signature = "";
		Intent intent = this.getIntent();
		if (intent != null) {
			this.groupCode = intent.getLongExtra("groupCode", 0);
			this.groupName = intent.getStringExtra("groupName");
			// The signature extra is null when the intent does not carry it.
			signature = intent.getStringExtra("signature");
		}

		if (this.groupCode != 0) {
			((TextView) this.findViewById(R.id.app_common_bar_title_tv)).setText(this.getResources().getString(R.string.group_sign));
		} else {
			((TextView) this.findViewById(R.id.app_common_bar_title_tv)).setText(this.getResources().getString(R.string.setup_personal_signature));
		}

		((ImageView) this.findViewById(R.id.app_common_bar_right_iv)).setImageResource(R.drawable.ic_chat_white_confirm);
		this.findViewById(R.id.app_common_bar_right_iv).setVisibility(View.VISIBLE);
		this.findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		this.findViewById(R.id.app_common_bar_right_iv).setOnClickListener(this);

		signatureEdit = (EditText) this.findViewById(R.id.setup_signature_et);
		// The watcher is added before the initial text is set, so that text also passes the length
		// limit and fills the counter.
		signatureEdit.addTextChangedListener(new SignatureTextWatcher(this));
		if (DataUtil.isEmpty(signature)) {
			signatureEdit.setText("");
		} else {
			signatureEdit.setText(signature);
			// Puts the cursor after the existing text.
			signatureEdit.setSelection(signature.length());
		}

	}
}

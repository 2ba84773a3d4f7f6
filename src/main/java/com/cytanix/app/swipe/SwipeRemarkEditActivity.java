/*
 * Signature editor that is opened for a result. onCreate reads the current text from
 * intent_swipe_old_remark, fills the field and places the cursor at its end, at most at position
 * 35, while afterTextChanged keeps a live length label. The confirm button trims the text and, if
 * it differs from the old text, submits it with the account code; RemarkSaveCallback then returns
 * the saved text and finishes. Unchanged text just finishes, with no result set.
 */
package com.cytanix.app.swipe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class SwipeRemarkEditActivity extends CytanixActivity implements TextWatcher {
	
	private ImageView leftIcon;
	private ImageView rightIcon;
	private EditText remarkEdit;
	private TextView sizeTv;
	private TextView titleTv;
	
	/**
	 * Text the screen was opened with; null when the extra is absent. It is compared with the
	 * trimmed input so an unchanged signature is not saved again.
	 */
	private String oldRemark;
	
	private void initViews() {
		this.titleTv = (TextView) findViewById(R.id.app_common_bar_title_tv);
		this.leftIcon = (ImageView) findViewById(R.id.app_common_bar_left_iv);
		this.rightIcon = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		this.remarkEdit = (EditText) findViewById(R.id.setup_signature_et);
		this.sizeTv = (TextView) findViewById(R.id.setup_signature_size_tv);
		
		this.rightIcon.setImageResource(R.drawable.ic_titlebar_ok);
		this.rightIcon.setVisibility(View.VISIBLE);
		this.titleTv.setText("签名");
	}
	
	private void initListeners() {
		this.leftIcon.setOnClickListener(this);
		this.rightIcon.setOnClickListener(this);
		this.remarkEdit.addTextChangedListener(this);
	}
	
	public static void start(Activity activity, String remark, int requerstCode) {
		Intent intent = new Intent(activity, SwipeRemarkEditActivity.class);
		intent.putExtra("intent_swipe_old_remark", remark);
		activity.startActivityForResult(intent, requerstCode);
	}
	
	private void submitRemark() {
		// Because of the trim, an old remark "hi" and an input of " hi " count as equal and the
		// screen finishes without a request.
		final String content = this.remarkEdit.getText().toString().trim();
		// When oldRemark is null, equals is false, so even empty input is submitted.
		if (content.equals(this.oldRemark)) {
			finish();
		} else {
			CytanixMap data = new CytanixMap();
			data.put(259, content);
			data.put(5, CytanixApp.getInstance().getAccountCode());
			data.put(-30457, 0x700L);
			// The callback keeps content, so the result intent carries exactly the text that was
			// sent.
			submit(2, InsInfo.INFO_SET_PHOTO_SIGNATURE_NAME, data, new RemarkSaveCallback(this, content));
		}
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		// size is the character count of the whole field, formatted into the size string resource
		// after every edit.
		long size = s.length();
		this.sizeTv.setText(getResources().getString(R.string.swipe_personal_signature_size, size));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.app_common_bar_right_iv:
			submitRemark();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_swipe_remark_edit);
		// The keyboard is forced open as the screen appears.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		
		this.oldRemark = getIntent().getStringExtra("intent_swipe_old_remark");
		
		initViews();
		initListeners();
		
		// setText fires afterTextChanged, so the size label is filled even for empty text; this
		// needs initListeners to have run first.
		if (DataUtil.isEmpty(this.oldRemark)) {
			this.remarkEdit.setText("");
		} else {
			this.remarkEdit.setText(this.oldRemark);
			int editLen = oldRemark.length();
			// The cursor index is capped at 35: an old remark of 50 characters puts the cursor at
			// 35, and one of 10 puts it at 10.
			int len = Math.min(35, editLen);
			this.remarkEdit.setSelection(len);
		}
	}
	
}

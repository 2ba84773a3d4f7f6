/*
 * Collects an account name and a nickname for a new related account, asks the user to confirm the
 * price and then sends the request. The number of existing related accounts, read from the
 * launching intent, sets both the ordinal and the price shown in the tip text and in the dialog.
 * Input is only checked on confirm. Back navigation, by key or by title bar, returns to a freshly
 * started SetupVestActivity.
 */
package com.cytanix.app.setup.vest;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGeneral;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class SetupVestAddActivity extends CytanixActivity {

	private int vestCount;
	private EditText cytanixInputEt;
	private EditText nickInputEt;
	private ImageView confirmIv;
	private TextView tipTv;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_setup_vest_add);
		
		// Order matters here: initViews needs vestCount, and bindListeners uses confirmIv, which
		// initViews assigns.
		loadExistingCount();
		initViews();
		bindListeners();
		((TextView)this.findViewById(R.id.tv_about)).setText(mApplication.getEntityIssuer().accountLabel+"：");
	}
	
	private void loadExistingCount() {
		ArrayList<Long> list = (ArrayList<Long>) getIntent().getSerializableExtra("AccountList");
		// A missing or empty extra counts as zero existing accounts.
		if(list != null && list.size() > 0) vestCount = list.size();
		else vestCount = 0;
	}
	
	private void bindListeners() {
		findViewById(R.id.app_common_bar_right_iv).setOnClickListener(this);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		findViewById(R.id.setup_vest_detail_tv).setOnClickListener(this);
		confirmIv.setOnClickListener(this);
	}
	
	private void initViews() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(this.getResources().getString(R.string.setup_vest_add_sub));
		
		tipTv = (TextView)findViewById(R.id.setup_vest_add_tip_tv);
		cytanixInputEt = (EditText) findViewById(R.id.setup_vest_cytanix_input_et);
		nickInputEt = (EditText) findViewById(R.id.setup_vest_nick_input_et);
		
		String count = vestCount + "";
		String number = "第" + (vestCount + 1) + "个";
		int orderNumber = vestCount + 1;
		// Only orders 1 to 3 have a price; any later order gets an empty string. For example,
		// vestCount 1 gives count "1", number "第2个" and price "1000g".
		String needNumber = orderNumber == 1 ? "100g" : orderNumber == 2 ? "1000g" : orderNumber == 3 ? "10000g" : "";

		String text = this.getResources().getString(R.string.setup_vest_add_tip, count, number, needNumber);
		SpannableStringBuilder ssb = new SpannableStringBuilder(text);
		int[] start = new int[3];
		// Each span starts at the first occurrence of its value in the formatted text. A value
		// that also appears earlier in the text would color that earlier spot instead.
		start[0] = text.indexOf(count);
		start[1] = text.indexOf(number);
		start[2] = text.indexOf(needNumber);
		
		ssb.setSpan(new ForegroundColorSpan(Color.RED),  start[0], start[0] + count.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		ssb.setSpan(new ForegroundColorSpan(Color.RED),  start[1], start[1] + number.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		ssb.setSpan(new ForegroundColorSpan(Color.RED),  start[2], start[2] + needNumber.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		tipTv.setText(ssb);
		
		confirmIv = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		confirmIv.setImageResource(R.drawable.ic_chat_white_confirm);
		confirmIv.setVisibility(View.VISIBLE);
		
		// Nickname length is checked while typing, with a limit of 8 and the given message.
		nickInputEt.addTextChangedListener(new MaxLengthTextWatcher(this, nickInputEt, 8, "昵称字数不能超过8个"));
	}
	
	/** 返回列表页 */
	private void gotoVestList() {
		Intent intent = new Intent(this, SetupVestActivity.class);
		startActivity(intent);
		this.finish();
	}
	
	/**
	 * The nickname is trimmed before checking. It is rejected when empty or when it contains
	 * either blocked word; the "cytanix" check ignores case.
	 */
	private Boolean checkNickname() {
		boolean isQualified = true;
		String nick = nickInputEt.getText().toString().trim();
		if(DataUtil.isEmpty(nick)) {
			toast("请输入昵称！");
			isQualified = false;
		} else if(nick.contains("百鱼")) {
			toast("昵称中包含敏感词，请修改！");
			isQualified = false;
		} else if(nick.toLowerCase().contains("cytanix")) {
			toast("昵称中包含敏感词，请修改！");
			isQualified = false;
		}
		return isQualified;
	}
	
	/**
	 * Rules on the trimmed name: 4 to 20 characters, no quotes and a letter first; the final
	 * pattern then allows only letters, digits, underscore and hyphen after that letter. For
	 * example, "abc" fails as too short, "9abcd" fails on its first character, and "user_01"
	 * passes.
	 */
	private Boolean checkAccountInput() {
		boolean isQualified = true;
		String nameStr = cytanixInputEt.getText().toString().trim();
		if(DataUtil.isEmpty(nameStr)) {
			toast("请输入" + mApplication.getEntityIssuer().accountLabel + "！");
			isQualified = false;
		} else if(nameStr.length() > 20) {
			toast("输入的" + mApplication.getEntityIssuer().accountLabel + "字数过长");
			isQualified = false;
		} else if(nameStr.length() < 4) {
			toast("输入的" + mApplication.getEntityIssuer().accountLabel + "字数过短");
			isQualified = false;
		} else if(nameStr.contains("'") || nameStr.contains("\"") || Character.isDigit(nameStr.charAt(0)) 
				|| nameStr.charAt(0) == '+' || nameStr.charAt(0) == '_' || nameStr.charAt(0) == '-') {
			toast(mApplication.getEntityIssuer().accountLabel + "不能包含特殊字符");
			isQualified = false;
		} else if (!nameStr.matches("^[a-zA-Z][a-zA-Z0-9_-]{3,19}$")) {
			toast(mApplication.getEntityIssuer().accountLabel + "不能包含特殊字符");
			isQualified = false;
		}
		return isQualified;
	}
	
	/** 确认添加副号 */
	private void confirmAdd() {
		// The account is checked before the nickname, and && stops at the first failure, so only
		// one toast appears.
		if(checkAccountInput() && checkNickname()) {
			final ConfigurableDialog dialog = new ConfigurableDialog(this, 1);
			int orderNumber = vestCount + 1;
			// Same price mapping as the tip text in initViews; keep the two in step.
			String needNumber = orderNumber == 1 ? "100g" : orderNumber == 2 ? "1000g" : orderNumber == 3 ? "10000g" : "";
			dialog.setMessage("开通第" + orderNumber + "个副号，需要支付" + needNumber + "鱼，确认开通吗？");
			dialog.setCancelListener(new DialogDismissListener(this, dialog));
			dialog.setConfirmListener(new DialogConfirmListener(this, dialog));
			dialog.show();
		}
	}
	
	final void submitAdd() {
		// The fields are read again at send time, so the values sent are whatever the boxes hold
		// when the dialog is confirmed.
		String nameStr = cytanixInputEt.getText().toString().trim();
		String nickStr = nickInputEt.getText().toString().trim();
		// 256：昵称，3：账号
		CytanixMap par = new CytanixMap();
		par.put(256, nickStr);
		par.put(3, nameStr);
		submit(2, InsGeneral.GENERAL_SET_VEST, par, new OpenVestAccountCallback(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and replaced by a return to the list screen, because that screen
		// finished itself before opening this one.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			gotoVestList();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setup_vest_detail_tv:
			toast("功能还未完善");
			break;
		case R.id.app_common_bar_left_iv:
			gotoVestList();
			break;
		case R.id.app_common_bar_right_iv:
			confirmAdd();
			break;
		default:
			break;
		}
	}
	
}

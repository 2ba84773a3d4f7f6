/*
 * Six-digit payment password keypad used for setting, changing and resetting the password and for
 * adding or unbinding a card. Digits from KeyBoardView arrive in onKeyInput, which fills firstPwd
 * and then secondPwd and shows the count as dots. The next button is clickable only while the
 * second entry is complete. onClick then compares the two entries and, depending on the
 * opeare_type extra read in onCreate, sends them through a WalletEngine call or shows a dialog.
 */
package com.cytanix.app.wallet.safemanager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.wallet.bankcard.WalletEngine;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.KeyBoardView;
import com.cytanix.app.widgets.KeyInputListener;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class WalletSetPwdActivity extends CytanixActivity implements
		KeyInputListener {
	
	KeyBoardView keyBoard;
	/**提示文字*/
	private TextView noticeView;
	/**输入密码view*/
	ArrayList<TextView> pwdViews = new ArrayList<TextView>();
	/**操作类型*/
	private int operateType = 0;
	/**
	 * Selects which array onKeyInput writes to. It flips to false once, after the first six
	 * digits, and this class never sets it back to true.
	 */
	private boolean firstInput = true;
	/**第一次输入的密码*/
	private String[] firstPwd = new String[6];
	/**第二次输入的密码*/
	String[] secondPwd = new String[6];
	/**正在输入的密码位数*/
	int inputIndex;

	@Override
	public void onKeyInput(String input) {
		// Once six digits are in, only del is accepted and any other key is ignored.
		if (!(input.equals("del") || inputIndex != 6)) {
			return;
		}
		// del at index 0 does nothing; deleting clears the slot to an empty string rather than
		// null.
		if (input.equals("del") && inputIndex > 0) {
			inputIndex--;
			if (firstInput) {
				firstPwd[inputIndex] = "";
			} else {
				secondPwd[inputIndex] = "";
			}
		} else if (!input.equals("del")){
			if (firstInput) {
				firstPwd[inputIndex] = input;
			} else {
				secondPwd[inputIndex] = input;
			}
			inputIndex++;
		}
		for (int i = 0; i < 6; i++) {
			if (i < inputIndex) {
				pwdViews.get(i).setText("●");
			} else {
				pwdViews.get(i).setText("");
			}
		}
		// After the first entry the index and dots reset and the next button becomes visible. It
		// gets no listener until the second entry also reaches six.
		if (inputIndex == 6) {
			if (firstInput) {
				if (operateType == 2) {
					noticeView.setText(R.string.wallet_safe_setpwd_hint);
				} else {
					noticeView.setText(R.string.wallet_safe_setpwd_hint_again);
				}
				findViewById(R.id.next_btn).setVisibility(View.VISIBLE);
				/**开始输入第二个密码*/
				inputIndex = 0;
				firstInput = false;
				
				for (int i = 0; i < 6; i++) {
					pwdViews.get(i).setText("");
				}
			} else {
				// The next button only responds after the second entry is complete; deleting a
				// digit afterwards greys it out and takes the listener off again.
				findViewById(R.id.next_btn).setOnClickListener(this);
				findViewById(R.id.next_btn).setBackgroundResource(R.drawable.bg_common_blue_btn_selector);
			}
		} else {
			if (!firstInput) {
				findViewById(R.id.next_btn).setBackgroundResource(R.drawable.btn_chat_gray);
				findViewById(R.id.next_btn).setOnClickListener(null);
			}
		}
	}

	/**判断输入密码是否一致*/
	private boolean isSamePwd() {
		// Slots compare with TextUtils.equals, so all six must match exactly. With operation type
		// 2 the first entry is the old password, so true means the new one repeats it.
		boolean same = true;
		for (int i = 0; i < 6; i++) {
			if (!TextUtils.equals(firstPwd[i], secondPwd[i])) {
				same = false;
				break;
			}
		}
		return same;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.next_btn:
			/** 修改密码,需要进行旧密码验证 */
			if (operateType == 2) {
				// Here firstPwd holds the old password and secondPwd the new one, and both go to
				// submitTransferTo.
				if (isSamePwd()) {
					//设置密码与旧密码相同, 请重新输入
					ConfigurableDialog dialog = new ConfigurableDialog(this, 0);  
					dialog.setHint("您设置的新密码与旧密码相同，请重新输入");
					dialog.setOkClickListener(new ResetPwdCancelListener(this, dialog));
				} else {
					String firstStr = "";
					String secondStr = "";
					// Joins the slots in order, so 1,2,3,4,5,6 becomes "123456".
					for (int i = 0; i < 6; i++) {
						secondStr += secondPwd[i];
						firstStr += firstPwd[i];
					}
					WalletEngine.submitTransferTo(1, firstStr, secondStr, new ModifyPwdCallback(this));
				}
			} else if (operateType == 6) {
				if (isSamePwd()) {
					//提交密码和银行卡信息
					String secondStr = "";
					for (int i = 0; i < 6; i++) {
						secondStr += secondPwd[i];
					}
					// Type 6 adds the password under 5137 and the wallet_value2 map under 5152 to
					// the map passed as wallet_value. That map must be present or put throws.
					CytanixMap walletInfo = (CytanixMap) getIntent().getSerializableExtra("wallet_value");
					CytanixMap walletInfo2 = (CytanixMap) getIntent().getSerializableExtra("wallet_value2");
					walletInfo.put(5137, secondStr);
					walletInfo.put(5152, walletInfo2);
					WalletEngine.submitPayMap(2, walletInfo, new SetPwdResultCallback(this));
				} else {
					//两次输入的密码不一致
					ConfigurableDialog dialog = new ConfigurableDialog(this, 0);  
					dialog.setHint("两次输入的密码不一致");
					dialog.setOkClickListener(new ResetPwdClearListener(this, dialog));
				}
			} else if (operateType == 7) {
				//解绑银行卡
				if (isSamePwd()) {
					String secondStr = "";
					for (int i = 0; i < 6; i++) {
						secondStr += secondPwd[i];
					}
					// Type 7 builds a fresh map instead, holding only the password and the
					// wallet_value2 map.
					CytanixMap walletInfo = new CytanixMap();
					CytanixMap walletInfo2 = (CytanixMap) getIntent().getSerializableExtra("wallet_value2");
					walletInfo.put(5137, secondStr);
					walletInfo.put(5152, walletInfo2);
					WalletEngine.submitBatchMap(2, walletInfo, new SetPwdFinishCallback(this));
				} else {
					//两次输入的密码不一致
					ConfigurableDialog dialog = new ConfigurableDialog(this, 0);  
					dialog.setHint("两次输入的密码不一致");
					dialog.setOkClickListener(new ResetPwdInputListener(this, dialog));
				}
			} else if (operateType == 0 || operateType == 5) {
				/**设置密码界面*/
				if (isSamePwd()) {
					String secondStr = "";
					for (int i = 0; i < 6; i++) {
						secondStr += secondPwd[i];
					}
					// Type 0 sends no old password. Type 5 sends the code and the typed value
					// passed from WalletForgetPwdActivity as wallet_value and wallet_value2.
					if (operateType == 0) {
						/**初次设置支付密码*/
						WalletEngine.submitTransferTo(1, null, secondStr, new SetPwdCallback(this));
					} else {
						/**找回密码后重新设置支付密码*/
						WalletEngine.submitCardInfo(2, secondStr, getIntent().getStringExtra("wallet_value"),
								getIntent().getStringExtra("wallet_value2"), new SetPwdSimpleCallback(this));
					}
				} else {
					//两次输入的密码不一致
					ConfigurableDialog dialog = new ConfigurableDialog(this, 0);  
					dialog.setHint("两次输入的密码不一致");
					dialog.setOkClickListener(new ResetPwdDialogListener(this, dialog));
				}
			} else {
				// Any other type just closes the screen; execution then falls into default, which
				// only breaks.
				finish();
			}
		default:
			break;
		}
		
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_setpwd);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		noticeView = (TextView) findViewById(R.id.pwd_notice);
		pwdViews.add((TextView) findViewById(R.id.pwd1_tv));
		pwdViews.add((TextView) findViewById(R.id.pwd2_tv));
		pwdViews.add((TextView) findViewById(R.id.pwd3_tv));
		pwdViews.add((TextView) findViewById(R.id.pwd4_tv));
		pwdViews.add((TextView) findViewById(R.id.pwd5_tv));
		pwdViews.add((TextView) findViewById(R.id.pwd6_tv));
		// A missing extra means type 0, the initial password setup.
		operateType = getIntent().getIntExtra("opeare_type", 0);
		if (operateType == 2) {
			/**修改密码*/
			noticeView.setText(R.string.wallet_safe_old_pwd);
			((TextView)findViewById(R.id.app_common_bar_title_tv)).setText(R.string.wallet_safe_change_pwd);
		} else if (operateType == 6) {
			/**添加银行卡设置支付密码*/
			noticeView.setText(R.string.wallet_safe_setpwd_hint_in);
			((TextView)findViewById(R.id.app_common_bar_title_tv)).setText(R.string.wallet_addbank);
		} else if (operateType == 7) {
			/**解绑定银行卡设置支付密码*/
			noticeView.setText(R.string.wallet_safe_setpwd_hint_in);
			((TextView)findViewById(R.id.app_common_bar_title_tv)).setText(R.string.wallet_unsignBank);
		} else {
			((TextView)findViewById(R.id.app_common_bar_title_tv)).setText(R.string.wallet_safe_setpwd_title);
		}
		// The keyboard feeds onKeyInput, and onDestroy hides it.
		keyBoard = new KeyBoardView(this);
		keyBoard.setListener(this);
		
		// ClearPwdRunnable is queued on a password view to run one second after creation.
		findViewById(R.id.pwd6_tv).postDelayed(new ClearPwdRunnable(this), 1000);
	}

	@Override
	protected void onDestroy() {
		keyBoard.hideKeyboard();
		super.onDestroy();
	}
}

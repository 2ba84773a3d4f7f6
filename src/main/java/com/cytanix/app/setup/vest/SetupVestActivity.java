/*
 * Shows the signed-in account next to up to three other accounts, and lets the user switch to one,
 * add another or open per-account message settings. initAccounts fills the slots vestCode1 to
 * vestCode3, and showVestView or showNoVestView then draws the screen from those slots. onClick
 * maps each switch row to its slot, and a switch request hands the target code to
 * SetupVestCallback. A toast shown after arriving from the add screen is kept in hintToast, so
 * that the next touch can cancel it.
 */
package com.cytanix.app.setup.vest;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGeneral;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class SetupVestActivity extends CytanixActivity {
	
	private String comeFrom;
	private long mainCode;		//主号
	private long accountCode;	//当前账号
	/**
	 * A slot value of 0 means the slot is empty; both the view and the message-settings list skip
	 * such slots.
	 */
	private long vestCode1;
	private long vestCode2;
	private long vestCode3;
	private Toast hintToast;	//开通副账号成功提示
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setup_vest);
		
		// initAccounts must run first, because showVestView reads comeFrom and the slot codes it
		// sets.
		initAccounts();
		initView();
	}
	
	private void initAccounts() {
		comeFrom = this.getIntent().getStringExtra("comeFrom");
		
		accountCode = mApplication.getAccountCode();
		mainCode = mApplication.getMainCode();
		
		ArrayList<Long> accountList = mApplication.getVestCodeList();
		ArrayList<Long> accountCodeList = new ArrayList<Long>();
		// The main code always comes first, followed by the app's vest list. The loop below then
		// removes the current account once, so the slots hold only the other accounts.
		accountCodeList.add(mainCode);
		if(accountList != null && accountList.size() > 0) accountCodeList.addAll(accountList);
		
		for(int i = 0; i < accountCodeList.size(); i++) {
			// The Long element is unboxed for this comparison, so codes are compared by value.
			if(accountCodeList.get(i) == accountCode) {
				accountCodeList.remove(i);
				break;
			}
		}
		
		// Only list sizes 1 to 3 fill slots; any other size leaves all three at 0. Example: main
		// 10, vest list [20, 30] and current 20 give [10, 20, 30], then [10, 30], so vestCode1 is
		// 10 and vestCode2 is 30.
		if(accountCodeList != null) {
			if(accountCodeList.size() == 1) {
				vestCode1 = accountCodeList.get(0);
			} else if(accountCodeList.size() == 2) {
				vestCode1 = accountCodeList.get(0);
				vestCode2 = accountCodeList.get(1);
			} else if(accountCodeList.size() == 3) {
				vestCode1 = accountCodeList.get(0);
				vestCode2 = accountCodeList.get(1);
				vestCode3 = accountCodeList.get(2);
			}
		}
	}
	
	private void initView() {
		
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(this.getResources().getString(R.string.setup_account_relating));
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		
		// The choice rests on the app's vest list, not on the slots, so an account with no related
		// accounts gets the empty view.
		ArrayList<Long> accounts = mApplication.getVestCodeList();
		if(accounts != null && accounts.size() > 0) {
			showVestView();
		} else {
			showNoVestView();
		}
	}
	
	/** 无副号  */
	private void showNoVestView() {
		//显示没有副号的试图
		findViewById(R.id.setup_vest_with_null_llyt).setVisibility(View.VISIBLE);
		findViewById(R.id.setup_vest_add_sub_btn).setOnClickListener(this);
		
		ImageView head = (ImageView) findViewById(R.id.head_iv_primary_account);
		CytanixApp.getInfoLoader().setIcon(head, mApplication.getAccountCode(), R.drawable.ic_default);
	}
	
	/** 有副号  */
	private void showVestView() {
		showOpenSubToast();
		
		findViewById(R.id.setup_vest_with_sub_llyt).setVisibility(View.VISIBLE);
		ImageView setImageView = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		setImageView.setImageResource(R.drawable.ic_setup_relate);
		setImageView.setVisibility(View.VISIBLE);
		setImageView.setOnClickListener(this);
		
		final TextView name = (TextView) findViewById(R.id.setup_vest_name_primary_tv);
		CytanixApp.getInfoLoader().setName(name, accountCode, 0.0F);
		// When the current account is not the main one, the add row is hidden, so new accounts can
		// only be added while signed in as main.
		if(accountCode == mainCode) ((TextView) findViewById(R.id.setup_vest_type_primary_tv)).setText(getString(R.string.string_main_account));
		else {
			((TextView) findViewById(R.id.setup_vest_type_primary_tv)).setText(getString(R.string.string_sub_account));
			findViewById(R.id.setup_vest_relate_add_llyt).setVisibility(View.GONE);
		}
		
		final ImageView headImageView = (ImageView) findViewById(R.id.setup_vest_head_primary_iv);
		CytanixApp.getInfoLoader().setIcon(headImageView, accountCode, R.drawable.ic_default);
		
		if(vestCode1 != 0) {
			//副账号1
			findViewById(R.id.setup_vest_set_1_rlyt).setVisibility(View.VISIBLE);
			
			ImageView headIcon1 = (ImageView) findViewById(R.id.setup_vest_set_head_1_iv);
			CytanixApp.getInfoLoader().setIcon(headIcon1, vestCode1, R.drawable.ic_default);
			TextView nick1 = (TextView) findViewById(R.id.setup_vest_set_name_1_tv);
			CytanixApp.getInfoLoader().setName(nick1, vestCode1, 0.0F);
			findViewById(R.id.setup_vest_relate_switch_1_tv).setOnClickListener(this);
			
			// A slot holds the main code when a related account is signed in, so such a slot is
			// labelled main rather than sub.
			if(vestCode1 == mainCode) {
				((TextView) findViewById(R.id.setup_vest_set_type_1_tv)).setText(getString(R.string.string_main_account));
			} else {
				((TextView) findViewById(R.id.setup_vest_set_type_1_tv)).setText(getString(R.string.string_sub_account));
			}
		} else {
			findViewById(R.id.setup_vest_set_1_rlyt).setVisibility(View.GONE);
		}
		
		if(vestCode2 != 0) {
			//副账号2
			findViewById(R.id.setup_vest_set_2_rlyt).setVisibility(View.VISIBLE);

			ImageView mHeadIcon2 = (ImageView) findViewById(R.id.setup_vest_set_head_2_iv);
			CytanixApp.getInfoLoader().setIcon(mHeadIcon2, vestCode2, R.drawable.ic_default);
			TextView name2 = (TextView) findViewById(R.id.setup_vest_set_name_2_tv);
			CytanixApp.getInfoLoader().setName(name2, vestCode2, 0.0F);
			findViewById(R.id.setup_vest_relate_switch_2_tv).setOnClickListener(this);
			
			if(vestCode2 == mainCode) {
				((TextView) findViewById(R.id.setup_vest_set_type_2_tv)).setText(getString(R.string.string_main_account));
			} else {
				((TextView) findViewById(R.id.setup_vest_set_type_2_tv)).setText(getString(R.string.string_sub_account));
			}
		} else {
			findViewById(R.id.setup_vest_set_2_rlyt).setVisibility(View.GONE);
		}
		
		if(vestCode3 != 0) {
			//副账号3
			findViewById(R.id.setup_vest_set_3_rlyt).setVisibility(View.VISIBLE);

			ImageView mHeadIcon3 = (ImageView) findViewById(R.id.setup_vest_set_head_3_iv);
			CytanixApp.getInfoLoader().setIcon(mHeadIcon3, vestCode3, R.drawable.ic_default);
			TextView name3 = (TextView) findViewById(R.id.setup_vest_set_name_3_tv);
			CytanixApp.getInfoLoader().setName(name3, vestCode3, 0.0F);
			findViewById(R.id.setup_vest_relate_switch_3_tv).setOnClickListener(this);
			
			if(vestCode3 == mainCode) {
				((TextView) findViewById(R.id.setup_vest_set_type_3_tv)).setText(getString(R.string.string_main_account));
			} else {
				((TextView) findViewById(R.id.setup_vest_set_type_3_tv)).setText(getString(R.string.string_sub_account));
			}
		} else {
			findViewById(R.id.setup_vest_set_3_rlyt).setVisibility(View.GONE);
		}
		
		// The listener is set even when the row was hidden above. With three or more related
		// accounts the row is hidden again here.
		findViewById(R.id.setup_vest_relate_add_llyt).setOnClickListener(this);
		ArrayList<Long> accounts = mApplication.getVestCodeList();
		if(accounts != null && accounts.size() >= 3) {	//如果副账号个数为3，隐藏“可开通副号”
			findViewById(R.id.setup_vest_relate_add_llyt).setVisibility(View.GONE);
		}
	}

	/** 软件开通账号成功提示  */
	private void showOpenSubToast() {
		// Only a launch whose comeFrom extra equals "SetupVestAddActivity" shows the success
		// toast. The Toast is kept so that onTouchEvent can cancel it early.
		if(comeFrom != null && comeFrom.equals("SetupVestAddActivity")) {
			View open_view = LayoutInflater.from(this).inflate(R.layout.popwin_setup_open_sub_ok, null);
			hintToast = new Toast(this);
			hintToast.setView(open_view);
			hintToast.setDuration(Toast.LENGTH_SHORT);
			hintToast.setGravity(Gravity.CENTER, 0, 0);
			hintToast.show();
		}
	}
	
	/** 切换到副号1  */
	private void switchFirstVest() {
		switchAccount(vestCode1);
	}
	
	/** 切换到副号2 */
	private void switchSecondVest()  {
		switchAccount(vestCode2);
	}
	
	/** 切换到副号3 */
	private void switchThirdVest() {
		switchAccount(vestCode3);
	}
	
	/** 切换账号 */
	public void switchAccount(long accountCode) {
		CytanixMap map = new CytanixMap();
		map.put(48, accountCode);	//要切换到的账号
		// The target code is handed to the callback, so it can become the current account once the
		// request succeeds.
		submit(3, InsGeneral.GENERAL_ACCOUNT_SWITCH, map, new SetupVestCallback(this, accountCode));
	}
	
	/** 跳转到添加副号页面  */
	private void gotoAddVest() {
		Intent intent = new Intent(this, SetupVestAddActivity.class);
		// The vest list travels as a serializable extra; the add screen uses its size to number
		// the new account and set its price. This screen then finishes, and the add screen returns
		// by starting a fresh copy.
		intent.putExtra("AccountList", mApplication.getVestCodeList());
		startActivity(intent);
		finish();
	}
	
	/** 跳转到消息分流设置页面  */
	private void gotoMessageSet() {
		//把所有账号存入集合
		ArrayList<VestAccount> subAccountList = new ArrayList<VestAccount>();
		ArrayList<Long> accountCodes = new ArrayList<Long>();
		// Main is added first and skipped in the slot checks, so it appears only once; empty slots
		// are left out.
		accountCodes.add(mainCode);
		if(vestCode1 != 0 && vestCode1 != mainCode) accountCodes.add(vestCode1);
		if(vestCode2 != 0 && vestCode2 != mainCode) accountCodes.add(vestCode2);
		if(vestCode3 != 0 && vestCode3 != mainCode) accountCodes.add(vestCode3);
		
		if(accountCodes != null && accountCodes.size() > 0) {
			for(int i = 0; i < accountCodes.size(); i++) {
				// The current account is dropped here because it may be the main one added above.
				// Example: main 10 signed in with slots 20 and 30 gives [10, 20, 30], and the list
				// becomes 20 and 30.
				if(accountCodes.get(i) != accountCode) {
					VestAccount vestAccount = new VestAccount();
					vestAccount.accountCode = accountCodes.get(i);
					// Each entry starts with reminders on; the settings screen then asks the
					// server for each account's actual state.
					vestAccount.open = true;
					subAccountList.add(vestAccount);
				}
			}
			
			Intent intent = new Intent(this, SetupVestMessageSetActivity.class);
			intent.putExtra("subAccountList", subAccountList);
			startActivity(intent);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any finished, cancelled or outside touch cancels the success toast. Returning false
		// leaves the event unconsumed.
		if(event.getAction() == MotionEvent.ACTION_UP 
				|| event.getAction() == MotionEvent.ACTION_CANCEL 
				|| event.getAction() ==  MotionEvent.ACTION_OUTSIDE) {
			if(hintToast != null) {
				hintToast.cancel();
				hintToast = null;
			}
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setup_vest_relate_switch_1_tv:
			switchFirstVest();
			break;
		case R.id.setup_vest_relate_switch_2_tv:
			switchSecondVest();
			break;
		case R.id.setup_vest_relate_switch_3_tv:
			switchThirdVest();
			break;
		case R.id.setup_vest_relate_add_llyt:
			gotoAddVest();
			break;
		case R.id.setup_vest_add_sub_btn:
			gotoAddVest();
			break;
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.app_common_bar_right_iv:
			gotoMessageSet();
			break;
		default:
			break;
		}
	}
	
}

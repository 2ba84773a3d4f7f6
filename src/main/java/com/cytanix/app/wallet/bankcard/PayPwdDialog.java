/*
 * Shows a six-digit payment password pad driven by a custom keyboard view. The constructor fills
 * the name, amount and balance texts according to the function mode. When the amount exceeds the
 * balance, it hides the row that reveals the keyboard. onKeyInput keeps pwdDigits and inputCount
 * in step with six dot views, and on the sixth digit joins them into a map for the ResultHandler.
 * onClick closes the dialog, reports a choice, opens the add-card screen or shows the keyboard.
 * setListener must be called before the sixth digit, or the result is never delivered.
 */
package com.cytanix.app.wallet.bankcard;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.CytanixDialog;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultHandler;
import com.cytanix.app.wallet.bank.WalletAddBankActivity;
import com.cytanix.app.widgets.KeyBoardView;
import com.cytanix.app.widgets.KeyInputListener;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 支付密码输入框
 */
public class PayPwdDialog extends CytanixDialog implements View.OnClickListener, KeyInputListener {
	
	private TextView balanceTv;
	
	/**
	 * Filled in order by the constructor, so index i shows whether digit i has been entered.
	 */
	private ArrayList<TextView> pwdViews = new ArrayList<TextView>();
	/**
	 * Digit by position; a slot is reset to an empty string when it is deleted.
	 */
	private String[] pwdDigits = new String[6];
	/**
	 * Number of digits entered, from 0 to 6, and also the next free index in pwdDigits.
	 */
	private int inputCount;
	
	private KeyBoardView keyBoard;
	
	/**
	 * Receives either the password map or the choice map; while it is null, nothing is reported.
	 */
	private ResultHandler listener;
	
	/**
	 * 
	 * @param context
	 * @param balanceStr   非空时直接作为余额文字显示
	 * @param balanceVolume   零钱余额（分）
	 * @param value  显示在text的支付金额
	 * @param volume  充鱼的克数
	 * @param function  3充鱼，4只显示金额
	 * @param addCardNeed 添加银行卡是否需要显示
	 */
	public PayPwdDialog(Context context, String balanceStr , long balanceVolume , float value , int volume , int function , boolean addCardNeed) {
		super(context, R.style.NetDialogStyle);
		setContentView(R.layout.dialog_wallet_transfer_pwd);
		keyBoard = (KeyBoardView) this.findViewById(R.id.pwd_kbv);
		keyBoard.setListener(this);
		pwdViews.add((TextView) findViewById(R.id.pwd1_tv));
		pwdViews.add((TextView) findViewById(R.id.pwd2_tv));
		pwdViews.add((TextView) findViewById(R.id.pwd3_tv));
		pwdViews.add((TextView) findViewById(R.id.pwd4_tv));
		pwdViews.add((TextView) findViewById(R.id.pwd5_tv));
		pwdViews.add((TextView) findViewById(R.id.pwd6_tv));
	    findViewById(R.id.close_iv).setOnClickListener(this);
		findViewById(R.id.pwdshow_llyt).setOnClickListener(this);
		// Converts fen to yuan by float division, so 1234 becomes 12.34 and is printed that way in
		// the balance texts below.
		float balance = ((float)balanceVolume)/100;
		balanceTv = (TextView) findViewById(R.id.balance_tv);
		// When adding a card is offered, the add-card row and its line replace the balance icon,
		// and the row opens the add-card screen on tap.
		if(addCardNeed){
			findViewById(R.id.addbank_llyt).setVisibility(View.VISIBLE);
			findViewById(R.id.view_add_line).setVisibility(View.VISIBLE);
			findViewById(R.id.addbank_llyt).setOnClickListener(this);
			findViewById(R.id.balance_iv).setVisibility(View.GONE);
		}
		
		if (function == 3) { //充鱼
			// In mode 3 the choice row is only tappable when no add-card row is shown.
			if (!addCardNeed) {
				findViewById(R.id.choice_llyt).setOnClickListener(this);
			}
			((TextView) findViewById(R.id.name_tv)).setText("充鱼" + volume + "g");
			((TextView) findViewById(R.id.pay_tv)).setText("￥"+value);
			if(TextUtils.isEmpty(balanceStr)){
				// The balance is too low, so the balance text is greyed and the row that reveals
				// the keyboard is hidden. A non-empty balanceStr skips this check entirely.
				if(value > balance){
					balanceTv.setText("零钱(剩余￥"+balance+")"+"零钱不足");
					balanceTv.setTextColor(context.getResources().getColor(R.color.common_text_unable_color));
					findViewById(R.id.pwdshow_llyt).setVisibility(View.GONE);
				}else{
					balanceTv.setText("零钱(剩余￥"+balance+")");
				}
			}else{
				balanceTv.setText(balanceStr);
			}
		} else if(function == 4){
			// Mode 4 removes any tap handling from the choice row and hides the balance icon.
			findViewById(R.id.choice_llyt).setOnClickListener(null);
			findViewById(R.id.balance_iv).setVisibility(View.GONE);
			((TextView) findViewById(R.id.pay_tv)).setText("￥"+value);
			if(TextUtils.isEmpty(balanceStr)){
				if(value > balance){
					balanceTv.setText("零钱(剩余￥"+balance+")"+"零钱不足");
					balanceTv.setTextColor(context.getResources().getColor(R.color.common_text_unable_color));
					findViewById(R.id.pwdshow_llyt).setVisibility(View.GONE);
				}else{
					balanceTv.setText("零钱(剩余￥"+balance+")");
				}
			}else{
				balanceTv.setText(balanceStr);
			}
		}
	}
	
	/**@param richTxt 收款人姓名*/
	public void setRecipientName(String richTxt) {
		TextView nameTv = (TextView) findViewById(R.id.name_tv);
		nameTv.setText("向" +richTxt+"转账");
	}
	
	public void setListener(ResultHandler listener) {
		this.listener = listener;
	}

	@Override
	public void onKeyInput(String keyValue) {
		// Input is taken for a delete or while fewer than six digits are in. Once six are in, only
		// "del" gets through.
		if (keyValue.equals("del") || inputCount != 6) {
			// A delete at zero count changes nothing but still redraws the dots.
			if (keyValue.equals("del") && inputCount > 0) {
				inputCount--;
				pwdDigits[inputCount] = "";
			} else if (!keyValue.equals("del")) {
				pwdDigits[inputCount] = keyValue;
				inputCount++;
			}
			// All six dots are redrawn on every key, so a delete clears the last dot.
			for (int i = 0; i < 6; i++)
				if (i < inputCount)
					pwdViews.get(i).setText("●");
				else
					pwdViews.get(i).setText("");
			
			// Example: keys 1 to 6 give pwd "123456" and the map {662: 2L, 125: "123456"}.
			if (inputCount == 6) {
				if (listener != null) {
					String pwd = "";
					for (int i = 0; i < 6; i++) {
						pwd += pwdDigits[i];
					}
					CytanixMap map1 = new CytanixMap();
					// 662 carries 2 for a password result; the choice row sends 0 under the same
					// key.
					map1.put(662, 2l);
					map1.put(125,pwd);   //输入的支付密码
					listener.handle(map1);
					// The dialog dismisses only after a listener has taken the result. Without one
					// it stays open with six digits, and only "del" is accepted.
					dismiss();
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close_iv:
			dismiss();
			break;
		case R.id.choice_llyt:{  
			if (listener != null) {
				CytanixMap map1 = new CytanixMap();
				// The choice row reports only key 662 set to 0, with no password, and dismisses
				// even without a listener.
				map1.put(662, 0l);
				listener.handle(map1);
			}
			dismiss();
		}
			break;

		case R.id.addbank_llyt:
			getContext().startActivity(new Intent(getContext() , WalletAddBankActivity.class));
			dismiss();
			break;
		case R.id.pwdshow_llyt:
			// Shows the keyboard without clearing any digits already entered.
			findViewById(R.id.pwd_kbv).setVisibility(View.VISIBLE);
			break;
			
		}

	}

}

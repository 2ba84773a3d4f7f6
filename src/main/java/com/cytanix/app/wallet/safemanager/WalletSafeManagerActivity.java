/*
 * Hub for payment password and gesture password settings. onCreate asks WalletEngine for the
 * gesture state. The gesture switch then either launches password verification with request code 5
 * or sends the close request. When that verification returns, onActivityResult repeats the state
 * query with a refresh callback.
 */
package com.cytanix.app.wallet.safemanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cytanix.app.wallet.bankcard.WalletEngine;
import com.cytanix.app.wallet.money.WalletChargePwdActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**钱包安全管理设置页面*/
public class WalletSafeManagerActivity extends CytanixActivity {
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 5:
				// Runs for request 5 whatever the resultCode, so the state is queried again even
				// when verification was cancelled.
				WalletEngine.submitTypedPayment(2, 0, 2, "", "", new GestureStateRefreshCallback(this));
				break;
			default:
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.change_pwd_llyt:
			Intent intent  = new Intent(this, WalletSetPwdActivity.class);
			intent.putExtra("opeare_type", 2);
			startActivity(intent);
			break;
		case R.id.forget_llyt:
			startActivity(new Intent(this, WalletForgetPwdActivity.class));
			break;
		case R.id.gesture_iv:
			intent = new Intent(this, WalletChargePwdActivity.class);
			// The change-gesture row being GONE is read as the gesture password being off, so
			// turning it on first needs the payment password checked (type 9).
			if (findViewById(R.id.change_gesture_llyt).getVisibility() == View.GONE) {
				intent.putExtra("opeare_type", 9);//验证密码
				startActivityForResult(intent, 5);
			} else {
				WalletEngine.submitTypedPayment(2, 4, 2, "", "", new CloseGestureCallback(this));
			}
			break;
		case R.id.change_gesture_llyt:
			intent = new Intent(this, WalletSetGesturePwdActivity.class);
			// Type 11 opens the gesture screen asking for the old gesture first.
			intent.putExtra("opeare_type", 11);
			startActivity(intent);
			break;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_safe_manager);
		((TextView)findViewById(R.id.app_common_bar_title_tv)).setText(R.string.wallet_safe_manager);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		
		/**修改支付密码和忘记支付密码选项*/
		findViewById(R.id.change_pwd_llyt).setOnClickListener(this);
		findViewById(R.id.forget_llyt).setOnClickListener(this);
		findViewById(R.id.change_gesture_llyt).setOnClickListener(this);
		WalletEngine.submitTypedPayment(2, 0, 2, "", "", new GestureStateCallback(this));
	}
}

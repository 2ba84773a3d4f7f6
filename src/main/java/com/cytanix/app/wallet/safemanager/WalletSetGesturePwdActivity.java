/*
 * Gesture password screen whose prompt, title and forget link depend on the opeare_type extra.
 * Type 11 asks for the old gesture. Type 10 asks for the gesture and shows a forget link leading
 * to password verification. Any other value only sets the title. Input from the GestureLockView
 * goes to SetGestureInputListener, which is given this activity.
 */
package com.cytanix.app.wallet.safemanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cytanix.app.wallet.money.WalletChargePwdActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.GestureLockView;
import com.cytanix.heshan.jingwu.app.R;

public class WalletSetGesturePwdActivity extends CytanixActivity {

	GestureLockView gestureLockView;
	/**手势提示文字*/
	TextView pwdTextView;
	/**手势长度*/
	int gestureLength = 4;
	boolean gestureChecked = false;
	int operateType = 0;
	/**手势是否设置过*/
	boolean gestureSet = false;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.forget_tv:
			// Type 9 sends the user to verify the payment password instead, and this screen
			// finishes so it is not returned to.
			Intent intent = new Intent(this, WalletChargePwdActivity.class);
			intent.putExtra("opeare_type", 9);
			startActivity(intent);
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_set_gesture_pwd);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		/** 读取INTENT的参数 */
		operateType = getIntent().getIntExtra("opeare_type", 0);
		pwdTextView = (TextView) findViewById(R.id.pwd_tv);
		gestureLockView = (GestureLockView) findViewById(R.id.pwd_glv);
		
		if (operateType == 11) {
			//修改手势密码
			pwdTextView.setText("请输入原手势密码");
		} else if (operateType == 10) {
			pwdTextView.setText("请输入手势密码");
			((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("手势密码");
			findViewById(R.id.forget_tv).setVisibility(View.VISIBLE);
			findViewById(R.id.forget_tv).setOnClickListener(this);
		} else {
			((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.wallet_safe_manager);
		}
		// Registered only after operateType and both views are assigned.
		gestureLockView.setListener(new SetGestureInputListener(this));
	}

}

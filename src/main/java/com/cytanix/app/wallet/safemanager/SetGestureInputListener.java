/*
 * Routes each finished gesture on WalletSetGesturePwdActivity according to operateType: 9 sets a
 * new gesture, 11 verifies the old gesture and then sets a new one, and 10 verifies the gesture to
 * enter the wallet. Setting a gesture takes two accepted draws; the first goes to the lock view
 * and flips gestureChecked, and the second is submitted through WalletEngine. Each engine callback
 * it creates gets this listener and reaches the activity through its activity field.
 */
package com.cytanix.app.wallet.safemanager;

import com.cytanix.app.wallet.bankcard.WalletEngine;
import com.cytanix.app.widgets.InputResultListener;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 输入手势密码完成回调
 *
 */
class SetGestureInputListener implements InputResultListener {

	final WalletSetGesturePwdActivity activity; 
	
	SetGestureInputListener(WalletSetGesturePwdActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(boolean isEqualsLimit, String pwd) {
		// Only draws reported with isEqualsLimit true reach the engine. A rejected draw only
		// changes the hint text and turns it red.
		if (isEqualsLimit) {
			if (activity.operateType == 9) {
				activity.pwdTextView.setTextColor(activity.getResources().getColor(R.color.common_text_color));
				if (!activity.gestureChecked) {
					activity.pwdTextView.setText(R.string.wallet_safe_set_gesture_again_hint);
					// The first draw is handed to the lock view, and gestureChecked is set, so the
					// next accepted draw takes the submit branch.
					activity.gestureLockView.setFirstPwd(pwd);
					activity.gestureChecked = true;
				} else {
					activity.pwdTextView.setText(R.string.wallet_set_success);
					WalletEngine.submitTypedPayment(2, 1, 0, pwd, "", new SetGestureResultCallback(this));
				}
			} else if (activity.operateType == 11) {
				// gestureSet becomes true in VerifyGestureCallback after the old gesture passes.
				// Until then, each accepted draw under type 11 is sent for verification.
				if (activity.gestureSet) {
					activity.pwdTextView.setTextColor(activity.getResources().getColor(R.color.common_text_color));
					if (!activity.gestureChecked) {
						activity.pwdTextView.setText(R.string.wallet_safe_set_gesture_again_hint);
						activity.gestureLockView.setFirstPwd(pwd);
						activity.gestureChecked = true;
					} else {
						activity.pwdTextView.setText(R.string.wallet_set_success);
						// Here the new gesture is passed as the fifth argument with the fourth
						// left empty, while the verify and set calls pass the drawn gesture
						// fourth.
						WalletEngine.submitTypedPayment(2, 3, 0, "", pwd, new ModifyGestureResultCallback(this));
					}
				} else {
					WalletEngine.submitTypedPayment(2, 2, 0, pwd, "", new VerifyGestureCallback(this));
				}
			} else if (activity.operateType == 10) {
				WalletEngine.submitTypedPayment(2, 2, 0, pwd, "", new VerifyGestureEnterCallback(this));
			}
		} else {
			// A rejected draw at least gestureLength long, for example 5 points when gestureLength
			// is 4, gets the noequal hint. A shorter one, for example 3 points, gets the limit
			// hint filled with gestureLength.
			if (pwd.length() >= activity.gestureLength) {
				activity.pwdTextView.setText(R.string.wallet_safe_set_gesture_noequal);
			} else {
				activity.pwdTextView.setText(activity.getString(R.string.wallet_safe_set_gesture_limit,  activity.gestureLength+""));
			}
			activity.pwdTextView.setTextColor(activity.getResources().getColor(R.color.common_text_red_color));
		}
		
	}
}

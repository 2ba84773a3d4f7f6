/*
 * Posted task that shows the password keyboard of a WalletSetPwdActivity again, and does nothing
 * if the activity is finishing or its keyBoard is null.
 */
package com.cytanix.app.wallet.safemanager;

class ClearPwdRunnable implements Runnable {

	final WalletSetPwdActivity activity;
	
	ClearPwdRunnable(WalletSetPwdActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if (activity.isFinishing()) {
			return;
		}
		
		if (activity.keyBoard != null) {
			activity.keyBoard.showKeyboard();
		}
	}
}

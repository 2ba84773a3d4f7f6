/*
 * Opens the password screen's keyboard, unless that screen is finishing or its keyBoard is still
 * null.
 */
package com.cytanix.app.wallet.money;

class PwdDelayRunnable implements Runnable {
	
	final WalletChargePwdActivity activity;
	
	PwdDelayRunnable(WalletChargePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		
		if (!activity.isFinishing() && activity.keyBoard != null) {
			
			activity.keyBoard.showKeyboard();
		}
	}
}

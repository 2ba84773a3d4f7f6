/*
 * Ends a BLE scan: clears the scanning flag, stops the scan, shows a toast when no device was
 * found, and hides the loading indicator.
 */
package com.cytanix.app.wallet;

class ScanStopRunnable implements Runnable {

	final WalletBlueToothcardActivity activity;

	ScanStopRunnable(WalletBlueToothcardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.scanning = false;
		// stopLeScan only stops the scan started with this same callback object.
		activity.bluetoothAdapter.stopLeScan(activity.scanCallback);
		if (activity.deviceAdapter.getCount() == 0) {
			activity.toast("没有扫描到相关设备");
		}
		activity.hideLoading();
	}
}

/*
 * Receives BLE scan results for WalletBlueToothcardActivity and posts each device to the UI
 * thread, where AddDeviceRunnable updates the list; rssi and the scan record are ignored.
 */
package com.cytanix.app.wallet;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

class ScanCallbackImpl implements BluetoothAdapter.LeScanCallback {

	final WalletBlueToothcardActivity activity;

	ScanCallbackImpl(WalletBlueToothcardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
		activity.runOnUiThread(new AddDeviceRunnable(this, device));
	}

}

/*
 * Adds one scanned Bluetooth device to the scanning activity's device list and redraws the list;
 * ScanCallbackImpl posts it to the UI thread.
 */
package com.cytanix.app.wallet;

import android.bluetooth.BluetoothDevice;

class AddDeviceRunnable implements Runnable {

	final ScanCallbackImpl scanCallback;
	final BluetoothDevice device;

	AddDeviceRunnable(ScanCallbackImpl scanCallback, BluetoothDevice device) {
		this.scanCallback = scanCallback;
		this.device = device;
	}

	@Override
	public void run() {
		scanCallback.activity.deviceAdapter.addDevice(device);
		scanCallback.activity.deviceAdapter.notifyDataSetChanged();
	}
}

/*
 * Takes the local Bluetooth service binding for WalletBlueToothAllCardListActivity and stores the
 * service on the activity. It then initializes the service, finishing the activity if that fails,
 * and starts connecting to the activity's deviceAddress. On disconnect it clears the field.
 */
package com.cytanix.app.wallet;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.cytanix.app.wallet.bluetooth.ServiceBinder;

class BluetoothServiceConnection implements ServiceConnection {

	final WalletBlueToothAllCardListActivity activity;

	BluetoothServiceConnection(WalletBlueToothAllCardListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName componentName, IBinder service) {
		// The binder must be a ServiceBinder, so the service has to be bound within this process.
		activity.bluetoothService = ((ServiceBinder) service).getService();
		if (!activity.bluetoothService.initialize()) {
			activity.finish();
		}
		activity.bluetoothService.connect(activity.deviceAddress);
	}

	@Override
	public void onServiceDisconnected(ComponentName componentName) {
		// Code that reads activity.bluetoothService must expect null once the service drops.
		activity.bluetoothService = null;
	}
}

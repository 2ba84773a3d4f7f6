// Stand-in for the BLE transit-card reader service: no card reader can be reached here, so it connects to nothing and finds no services.
package com.cytanix.app.wallet.bluetooth;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

public class BluetoothLeService extends Service {

	/**
	 * One binder per service instance, handed back on every bind.
	 */
	private final ServiceBinder binder = new ServiceBinder(this);
	/**
	 * Null until initialize runs, and still null after it on a device without Bluetooth.
	 */
	private BluetoothAdapter adapter;

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	/** False when the device has no Bluetooth. */
	public boolean initialize() {
		adapter = BluetoothAdapter.getDefaultAdapter();
		return adapter != null;
	}

	/** No reader answers, so no connection is made. */
	public boolean connect(String address) {
		// The address is ignored; every caller gets false.
		return false;
	}

	public List<BluetoothGattService> getGattServices() {
		// A new empty list on each call, never null, so callers can test its size without a null
		// check.
		return new ArrayList<BluetoothGattService>();
	}

	/** No reader is connected, so nothing is written. */
	public boolean write(String hex) {
		// The hex text is ignored and false returned, which the card list's sendData reports as an
		// unconnected reader.
		return false;
	}

}

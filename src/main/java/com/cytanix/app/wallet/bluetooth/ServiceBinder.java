// Stand-in for the BLE card-reader service's binder: hands the bound service to the screen.
package com.cytanix.app.wallet.bluetooth;

import android.os.Binder;

public class ServiceBinder extends Binder {

	/**
	 * Final, so getService always returns the service this binder was made with.
	 */
	private final BluetoothLeService service;

	/**
	 * Package-private, so only classes in this package can create a binder.
	 */
	ServiceBinder(BluetoothLeService service) {
		this.service = service;
	}

	public BluetoothLeService getService() {
		return service;
	}

}

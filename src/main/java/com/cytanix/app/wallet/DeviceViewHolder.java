/*
 * Holds a device row's name and address views so DeviceListAdapter can reuse them.
 */
package com.cytanix.app.wallet;

import android.widget.TextView;

class DeviceViewHolder {
	final DeviceListAdapter adapter;

	TextView nameTv;
	TextView addressTv;

	DeviceViewHolder(DeviceListAdapter adapter) {
		this.adapter = adapter;
	}
}

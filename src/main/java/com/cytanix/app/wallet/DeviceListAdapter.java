/*
 * Keeps scanned BLE devices in arrival order without duplicates and shows each as a name row and
 * an address row. Devices are added from outside, through AddDeviceRunnable on the UI thread, and
 * the caller must call notifyDataSetChanged after each add.
 */
package com.cytanix.app.wallet;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class DeviceListAdapter extends BaseAdapter {
	private ArrayList<BluetoothDevice> devices;
	private Context context;

	public DeviceListAdapter(Context context) {
		super();
		devices = new ArrayList<BluetoothDevice>();
		this.context = context;
	}

	public BluetoothDevice getDevice(int position) {
		return devices.get(position);
	}

	public void addDevice(BluetoothDevice device) {
		// contains relies on BluetoothDevice.equals, which compares addresses, so repeated scan
		// results for an already listed device are dropped.
		if (!devices.contains(device)) {
			devices.add(device);
		}
	}

	@Override
	public int getCount() {
		return devices.size();
	}

	@Override
	public Object getItem(int i) {
		return devices.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The id is just the position; this class only appends to the list, so a device keeps its
		// position.
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		DeviceViewHolder holder;
		// General ListView optimization code.
		if (view == null) {
			view = View.inflate(context, R.layout.listitem_device, null);
			holder = new DeviceViewHolder(this);
			holder.addressTv = (TextView) view.findViewById(R.id.device_address);
			holder.nameTv = (TextView) view.findViewById(R.id.device_name);
			view.setTag(holder);
		} else {
			holder = (DeviceViewHolder) view.getTag();
		}

		BluetoothDevice device = devices.get(i);
		final String deviceName = device.getName();
		Log.e("device.getAddress",""+device.getAddress());
		// A null or empty name falls back to the unknown-device label.
		if (deviceName != null && deviceName.length() > 0)
			holder.nameTv.setText("设备名称" + deviceName);
		else
			holder.nameTv.setText("未知设备");
		holder.addressTv.setText("设备地址" + device.getAddress());

		return view;
	}

}

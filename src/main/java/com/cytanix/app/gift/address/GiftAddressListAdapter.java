/*
 * Binds each address in the activity's list to a row showing key 256, key 4 and key 658. Its three
 * action views share one click handler that dispatches by view id. Every row view is tagged with
 * the row's address so the handler knows which one was hit. The adapter owns no data: it reads
 * activity.addressList each time.
 */
package com.cytanix.app.gift.address;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

/**
 * Rows of the address list in the activity's order: receiver, phone, address, and the actions to
 * make it the default, edit it or delete it.
 */
class GiftAddressListAdapter extends BaseAdapter implements View.OnClickListener {

	final GiftAddressListActivity activity;

	GiftAddressListAdapter(GiftAddressListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Call this after the activity replaces or changes addressList.
	 */
	public void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list shows zero rows.
		return activity.addressList == null ? 0 : activity.addressList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.addressList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.listitem_gift_address, null);
			// Listeners are attached once, at inflation; recycled rows keep them.
			convertView.findViewById(R.id.item_gift_address_default_tv).setOnClickListener(this);
			convertView.findViewById(R.id.item_gift_address_edit_tv).setOnClickListener(this);
			convertView.findViewById(R.id.item_gift_address_delete_tv).setOnClickListener(this);
		}
		CytanixMap address = activity.addressList.get(position);
		((TextView) convertView.findViewById(R.id.item_gift_address_name_tv)).setText(address.getString(256));
		((TextView) convertView.findViewById(R.id.item_gift_address_phone_tv)).setText(address.getString(4));
		((TextView) convertView.findViewById(R.id.item_gift_address_tv)).setText(address.getString(658));
		View defaultView = convertView.findViewById(R.id.item_gift_address_default_tv);
		// The address's key 2565 decides the selected look of the default action.
		activity.setSingleSelected(defaultView, address.getLong(2565));
		// Tags are set on every bind, because a recycled row must point at the address it now
		// shows.
		defaultView.setTag(address);
		convertView.findViewById(R.id.item_gift_address_edit_tv).setTag(address);
		convertView.findViewById(R.id.item_gift_address_delete_tv).setTag(address);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		CytanixMap address = (CytanixMap) v.getTag();
		// The address key 48 goes to deleteAddress for the default view and to removeAddress for
		// the delete view; edit passes the whole map.
		switch (v.getId()) {
		case R.id.item_gift_address_default_tv:
			activity.deleteAddress(address.getLong(48));
			break;
		case R.id.item_gift_address_edit_tv:
			activity.openEditor(address);
			break;
		case R.id.item_gift_address_delete_tv:
			activity.removeAddress(address.getLong(48));
			break;
		}
	}

}

/*
 * Handles taps on the address list. When the activity was opened with a non-zero gift type, the
 * tapped address goes back to the caller under "gift_map" with RESULT_OK and the list closes. With
 * gift type 0 a tap does nothing.
 */
package com.cytanix.app.gift.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class AddressItemClickListener implements AdapterView.OnItemClickListener {

	final GiftAddressListActivity activity;
	
	AddressItemClickListener(GiftAddressListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(activity.giftType != 0){
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("gift_map", activity.addressList.get(position));
			intent.putExtras(bundle);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}

}

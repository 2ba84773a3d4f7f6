/*
 * Opens StockerDetailActivity for the tapped grade row, passing the row position and the host's
 * shop code; with a 0 shop code nothing opens.
 */
package com.cytanix.app.guest.detail;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytanix.app.guest.GuestMainActivity;

class StockItemClickListener implements AdapterView.OnItemClickListener{

	final StockFragment f;
	StockItemClickListener(StockFragment f){
		this.f = f;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		long guestCode = ((GuestMainActivity) f.activity).getShopCode();
		if (guestCode != 0) {
			Intent i = new Intent(f.activity, StockerDetailActivity.class);
			// Sent as the raw row; the detail screen turns it into a filter with 5 - position.
			i.putExtra("stock_position", position);
			i.putExtra("shopcode", guestCode);
			f.activity.startActivity(i);
		}
	}
}

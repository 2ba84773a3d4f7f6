/*
 * Takes the shop list once, copies it into the activity and empties the caller's list, then
 * chooses the current shop. Entries whose key 696 is 1 are skipped. A saved code is kept if a
 * remaining entry has it; otherwise the first remaining entry's code is used and saved. A non-zero
 * choice updates the title, loads the shop type and levels, and refreshes the three fragments.
 */
package com.cytanix.app.guest;

import cn.cytanix.nemo.util.sharepreference.AccountSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.guest.detail.SeaterFragment;
import com.cytanix.app.guest.detail.SilverFragment;
import com.cytanix.app.guest.detail.StockFragment;
import com.cytanix.app.guest.request.LevelManager;
import com.cytanix.app.ticket.ShopDataListener;

import java.util.ArrayList;

class ShopListLoadCallback implements ShopDataListener {
	
	final GuestMainActivity activity;
	
	ShopListLoadCallback(GuestMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDataLoaded(ArrayList<CytanixMap> dataList) {
		// Only the first non-null list is taken; after that, shopList is set and every later call
		// returns here.
		if (dataList == null || activity.shopList != null) {
			return;
		}
		
		activity.shopList = new ArrayList<CytanixMap>();
		activity.shopList.addAll(dataList);
		dataList.clear();
		
		boolean findShop = false;
		activity.shopCode = AccountSPUtil.getLong("guest_shopCode");
		if (activity.shopCode != 0) {
			long temp = 0;
			CytanixMap map = null;
			for (int i=0; i<activity.shopList.size(); i++) {
				map = activity.shopList.get(i);
				if (map.getLong(696) == 1) {
					continue;
				}
				
				long shop = map.getLong(691);
				// Example: with a saved code of 9 and remaining codes 3 and 5, temp becomes 3,
				// nothing matches, and 3 is chosen and saved. If every entry is skipped, 0 is
				// saved and nothing is refreshed.
				if (temp == 0) {
					temp = shop;
				}
				if (shop == activity.shopCode) {
					findShop = true;
					break;
				}
			}
			
			// saved shop not in the list: fall back to the first usable one
			if (!findShop) {
				activity.shopCode = temp;
				AccountSPUtil.putLong("guest_shopCode", activity.shopCode);
			}
		} else {
			for (CytanixMap map : activity.shopList) {
				if (map.getLong(696) == 1) {
					continue;
				}
				activity.shopCode = map.getLong(691);
				break;
			}
			
			AccountSPUtil.putLong("guest_shopCode", activity.shopCode);
		}
		if (activity.shopCode != 0) {
			CytanixApp.getInfoLoader().setName(activity.titleNameText, activity.shopCode, 0.0F);
			activity.loadShopType();
			LevelManager.getInstance().loadLevels(activity.shopCode);
			// An empty list, as after onDestroy clears it, skips the fragment refresh.
			if (!activity.fragments.isEmpty()) {
				((StockFragment) activity.fragments.get(0)).requestStockCounts();
				((SilverFragment) activity.fragments.get(1)).refreshAdapter();
				((SeaterFragment) activity.fragments.get(2)).refreshAdapter();
			}
		}
	}
	
	@Override
	public void onDataChanged(ArrayList<CytanixMap> dataList) {
		
	}
}

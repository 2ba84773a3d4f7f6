/*
 * On the first shop list sent to the ticket screen, keeps a copy and picks the current shop: the
 * saved choice if it is still usable, otherwise the first entry not marked expired; it then loads
 * that shop's name and details.
 */
package com.cytanix.app.ticket;

import cn.cytanix.nemo.util.sharepreference.AccountSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;

import java.util.ArrayList;

class ShopsLoadListener implements ShopDataListener {

	final TicketMainActivity activity;
	
	ShopsLoadListener(TicketMainActivity activity){
		this.activity =  activity;
	}

	@Override
	public void onDataLoaded(ArrayList<CytanixMap> shops) {
		// Later lists, and the null sent by DelayedRefreshHandler, are ignored once shopList
		// exists.
		if(shops != null && activity.shopList == null){
			//第一次获取商家列表 自动选取其中一个商家
			
			activity.shopList = new ArrayList<CytanixMap>();
			activity.shopList.addAll(shops);
			shops.clear();
			
			activity.shopCode = AccountSPUtil.getLong("ticket_shopCode");
			
			if(activity.shopCode != 0){//看是否存在上次选的商家
				boolean isExist = false;
				long shopCode = 0;
				for(int i = 0; i < activity.shopList.size(); i++){
					
					CytanixMap r = activity.shopList.get(i);
					
					// Entries with key 696 set to 1 are expired and can't be chosen.
					if(r.getLong(696) == 1){
						continue;
					}
					
					long code = r.getLong(691);
					
					if(shopCode == 0){
						shopCode = code;
					}
					
					if(code == activity.shopCode){
						isExist = true;
						break;
					}
				}
				
				// Example: for the list expired A, B, C, a saved C is kept; a saved D switches to
				// B and B is saved. If every entry is expired, the code becomes 0.
				if(!isExist){//不存在就赋值为第一个可用商家的code
					activity.shopCode = shopCode;
					AccountSPUtil.putLong("ticket_shopCode", shopCode);
				}
			}else{//并不存在上次选的商家
				for(CytanixMap r : activity.shopList){
					
					if(r.getLong(696) == 1){
						continue;
					}
					
					long code = r.getLong(691);
					activity.shopCode = code;
					break;
				}
				
				AccountSPUtil.putLong("ticket_shopCode", activity.shopCode);
			}
			
			// With code 0, nothing is loaded.
			if(activity.shopCode != 0){
				
				CytanixApp.getInfoLoader().setName(activity.shopNameTv, activity.shopCode, 0.0F);
				
				activity.requestShopInfo(activity.shopCode);
				
				activity.loadShopDetail();
			}
		}
	}

	@Override
	public void onDataChanged(ArrayList<CytanixMap> shops) {
		// 空实现
	}

}

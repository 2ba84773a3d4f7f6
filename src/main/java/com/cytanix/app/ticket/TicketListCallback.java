/*
 * Filters the server's shop list down to type-2 codes whose permission is current or lapsed within
 * 30 days, marks the lapsed ones, and passes the remaining entries to the work thread for merging.
 */
package com.cytanix.app.ticket;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 加载商家列表回调
 */
class TicketListCallback extends EngineCallback{
	
	final ShopListLoader activity;
	
	final int mode;
	
	TicketListCallback(ShopListLoader activity, int mode){
		this.activity = activity;
		this.mode = mode;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap small) {
		
		if(resultCode == 0 || resultCode == 65637){ 
			
			if(small != null){
				 
				ArrayList<CytanixMap> shops = small.getList_CytanixMap(651);
				
				if(shops != null && shops.size() > 0){
					
					// Expiry dates are compared in seconds.
					long now = System.currentTimeMillis() / 1000;
					
					ArrayList<CytanixMap> temp = new ArrayList<CytanixMap>();
					
					Iterator<CytanixMap> iterator = shops.iterator();
					
					while(iterator.hasNext()){
						CytanixMap r = iterator.next();
						
						if(CodeUtil.getType(r.getLong(691)) == 2){
							
							long authoFlag = r.getLong(714);
							long expiryDate = r.getLong(699);
							
							//过期30天内标记为已过期，超过30天不展示
							if(authoFlag == 6){
								// Flag 6 needs an expiry date; e.g. an expiry one day ago is still
								// within 2592000 seconds (30 days), so the entry is kept with key
								// 696 set to 1.
								if(now <= expiryDate){
									temp.add(r);
								}else{
									if(now <= expiryDate + 2592000){
										r.put(696, 1L);
										temp.add(r);
									}
								}
							}else if(authoFlag == 1){
								// For flag 1, an expiry of 0 means no end date, so the entry is
								// kept.
								if(expiryDate != 0 && now > expiryDate){
									if(now <= expiryDate + 2592000){
										r.put(696, 1L);
										temp.add(r);
									}
								}else{
									temp.add(r);
								}
							}
							
							// In mode 1, flags 2, 3, 4 and 7 follow the same rule as flag 6; any
							// other flag is dropped.
							if(mode == 1 
									&& (authoFlag == 2 || authoFlag == 3 || authoFlag == 4 || authoFlag == 7)){
								if(now <= expiryDate){
									temp.add(r);
								}else{
									if(now <= expiryDate + 2592000){
										r.put(696, 1L);
										temp.add(r);
									}
								}
							}
						}
					}
					
					// Nothing is sent when no entry is left, so the current list stays as it was.
					if(temp.size() > 0){
						activity.getWorkThread().sendWorkMsg(0, 0, 0, temp, null);
					}
				}
			}
		}
	}
}

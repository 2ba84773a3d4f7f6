/*
 * Receives shop name updates by broadcast, writes each name into the matching shop map under key
 * 256, and batches the list refreshes through DelayedRefreshHandler.
 */
package com.cytanix.app.ticket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ShopSelectReceiver extends BroadcastReceiver {

	final ShopListLoader activity;
	
	/**
	 * Counts updates since the last refresh; DelayedRefreshHandler resets it to 0.
	 */
	int receiveCount;
	
	ShopSelectReceiver(ShopListLoader activity){
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent != null){
			
			CytanixString param = (CytanixString) intent.getSerializableExtra("key");
			
			if(param.getFirstCode() == 0 && activity.shopMap != null){
				CytanixMap map = activity.shopMap.get(param.getCode());
				
				if(map != null){
					map.put(256, param.toString());
					//更新列表数据
					if(activity.handler == null){
						// Created lazily on the main looper and stored on the loader, so later
						// broadcasts reuse it.
						activity.handler = new DelayedRefreshHandler(this, Looper.getMainLooper());
					} 
					//先把其他个未完成取消 再重新追加
					activity.handler.removeMessages(0);
					
					// Example: two updates each push the refresh 1500 ms out; a third fires it at
					// once.
					receiveCount++;
					
					//累计到三个就立即更新
					if(receiveCount == 3){
						activity.handler.sendEmptyMessage(0);
					}else{
						activity.handler.sendEmptyMessageDelayed(0, 1500);
					}
				}
			}
		}
	}
}

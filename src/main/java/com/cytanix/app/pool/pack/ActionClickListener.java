/*
 * Handles a tap on a pod row's action button and chooses one of three flows from the pod map it
 * was bound with. A value of 1 at key 769, or a negative value at key 3075, fetches pool detail
 * with DeleteCallback. A value of 1 at key 772 opens RepairPodDialog. Otherwise the value at key
 * 682 leads to a confirm dialog or a direct PoolController call, and both end in
 * ClearStateCallback.
 */
package com.cytanix.app.pool.pack;

import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.dialog.RepairPodDialog;

class ActionClickListener implements View.OnClickListener {
	
	final MyPodAdapter adapter;
	final CytanixMap pod;
	
	ActionClickListener(MyPodAdapter adapter, CytanixMap pod) {
		this.adapter = adapter;
		this.pod = pod;
	}
	
	@Override
	public void onClick(View v) {
		//podCode
		long podCode = pod.getLong(48);
		
		//删除
		int isDel = (int) pod.getLong(769);
		
		//耐久为负数标记删除
		if(pod.getLong(3075) < 0){isDel = 1;}
		
		
		//修复
		int isRepair = (int) pod.getLong(772);
		
		// The delete check runs before the repair check, so a pod flagged for both takes the
		// delete path.
		if (isDel == 1) {
			adapter.poolManager.fetchPoolDetail(podCode, new DeleteCallback(this));
		} else if (isRepair == 1) {
			//准备修复鱼桶
			int repairTime = (int) pod.getLong(670);
				
			//当前服务器时间
			int systime = ((PoolPackActivity)adapter.activity).getServerTime();
				
			//剩余修复时间
			int remindRepairtime = repairTime - systime;
			
				final int repairUnittime = 60 * 5;
			// Example: a repair ending at 10000 with server time 9800 leaves 200 seconds, which is
			// below 300, so only the toast is shown.
			if(remindRepairtime < repairUnittime) {
					ToastUtil.toast("修复时间小于五分钟不能使用道具修复");
				return;
			}
			
			//剩余修复时间换算成使用道具单位时间
			int repairsecondTime = remindRepairtime / repairUnittime - 1;
			
			// Integer division truncates and then one unit is dropped. With 1000 seconds left this
			// gives 1000/300 - 1 = 2, and with exactly 300 left it gives 0.
			RepairPodDialog dialog = new RepairPodDialog(adapter.activity, repairsecondTime, adapter.repairCount);
			dialog.setListener(new RepairConfirmCallback(this, podCode, repairTime));
			
			dialog.show();
		} else {
			int castStatus = (int) pod.getLong(682);
			long sCastTime = pod.getLong(778);
			long masterCode = pod.getLong(691);
			
			ClearStateCallback callback = new ClearStateCallback(this);
			
			// Status 1 chooses the confirm dialog by whether server time is past the time at key
			// 778. Status 2 skips the dialog. Any other value does nothing.
			if(castStatus == 1){
				if(((PoolPackActivity)adapter.activity).getServerTime() > sCastTime)
				{
					adapter.poolManager.showConfirmDialog(1, new FixClickListener(this, masterCode, sCastTime, podCode, callback));
				}
				else
				{
					adapter.poolManager.showConfirmDialog(0, new DropClickListener(this, masterCode, sCastTime, podCode, callback));
				}
			}else if(castStatus == 2){
				adapter.poolManager.startPoolNormal(masterCode, sCastTime, podCode, callback);
			}
		}
	}
}

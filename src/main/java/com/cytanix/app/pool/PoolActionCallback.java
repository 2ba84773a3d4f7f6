/*
 * Applies a reply about the player's seat and hook to the fragment. First it works out the seat
 * state. Then it sets the hooked view and the chronometer from the hunter status, and asks the
 * fragment to redraw the seat. The push icon is updated from the seat state on success and on
 * failure alike.
 */
package com.cytanix.app.pool;

import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PoolActionCallback extends EngineCallback {
	
	final PoolActionFragment fragment;
	
	PoolActionCallback(PoolActionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap param) {
		// Any non-zero result skips all parsing and sets the seat state to 5.
		if (resultCode == 0) {
			// 下竿信息返回
			long hookBait = param.getLong(696);
			long stopTime = param.getLong(697);
			fragment.seatId = param.getLong(3074);
			int hunterStatus = (int) param.getLong(682);//0离位1在位2钓中
			
			// The checks run in order. A non-zero seat wins over the hook flag, and the time
			// comparisons are reached only when neither applies.
			if(fragment.seatId!=0){//在位
				fragment.seatState = 1;
			}else if (hookBait == 1) {// 未下竿
				fragment.seatState = 0;
			} else {
				// Example: with a pool time of 100, actionId 90, poolInfo key 15 = 50 and stopTime
				// 60, the first test fails because 50 > 60 is false. The second test fails because
				// 100 < 90 is false, so the state becomes 2. A pool time equal to actionId also
				// ends in state 2.
				if(((PoolMainActivity) fragment.activity).getPoolTime() > fragment.actionId && fragment.poolInfo.getLong(15) > stopTime){//已下杆但是无操作已结盘并且大于自己出钩时间
					fragment.seatState = 3;
				}else if(((PoolMainActivity) fragment.activity).getPoolTime() < fragment.actionId){//已下杆但是无操作未进入下竿
					fragment.seatState = 0;
				}else{//已下杆但是无操作未结盘
					fragment.seatState = 2;
				}
			}
			
			if (hunterStatus == 2) {//上钩
				fragment.upView.setVisibility(View.VISIBLE);
				fragment.timeView.stop();
				fragment.timeView.setVisibility(View.GONE);
			} else if (hunterStatus == 1) {//计时
				// Example: a pool time of 500 and key 656 = 440 give defTime 60. The first tick
				// then displays the formatted value of 61.
				int defTime = ((PoolMainActivity) fragment.activity).getPoolTime() - (int) param.getLong(656);
				// The timer is stopped and reset before a new tick listener replaces the old one.
				// This makes the count start from defTime rather than continue from an earlier
				// run.
				fragment.timeView.stop();
				fragment.timeView.setFormat("");
				fragment.timeView.setBase(0);
				fragment.timeView.setVisibility(View.VISIBLE);
				fragment.timeView.setOnChronometerTickListener(new ChronoTickListener(this, defTime));
				fragment.timeView.start();
			} else {//离位
				fragment.timeView.setVisibility(View.GONE);
				fragment.timeView.stop();
				fragment.upView.setVisibility(View.GONE);
			}
			fragment.updateSeat2();
		} else {
			fragment.seatState = 5;
			ToastUtil.toast("读取下竿信息失败",resultCode);
		}
		((PoolMainActivity) fragment.activity).updatePushIcon(fragment.seatState);
	}
}

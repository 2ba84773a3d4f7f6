/*
 * Turns the server's reply to a fish-grab request into a hint popup anchored to the tapped view
 * and, for some replies, a circle broadcast. The item and context are read through the
 * TideActionClickListener that started the request.
 */
package com.cytanix.app.circle.circletide.layout;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.MsgRankConstants;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circletide.popup.GrabFishHintPopup;
import com.cytanix.heshan.jingwu.app.R;

class TideGrabCallback extends EngineCallback {

	final TideActionClickListener clickListener;
	final View anchorView;

	TideGrabCallback(TideActionClickListener clickListener, View anchorView) {
		super();
		this.clickListener = clickListener;
		this.anchorView = anchorView;
	}

	@Override
	public void callbackProcess(int code, CytanixMap extra) {
		boolean broad = false;
		boolean success = false;

		int tide = 0;
		String content = null;
		int icon = R.drawable.ic_cycle_tide_grap_failure;

		// A zero code with no extra map falls to the failure branch. Codes 542 and 522 broadcast
		// with tide 0 and success false, while other failures only show the popup.
		if (code == 0 && extra != null) {
			tide = (int) extra.getLong(698);
			broad = true;
			success = true;
			icon = R.drawable.ic_cycle_tide_grap_success;

			if (clickListener.item.tideInfo.fresh) {
				content = "获得" + tide + "g踏浪鱼";
			} else {
				content = "获得" + tide + "g银鱼";
			}
		} else if (code == 542) {
			broad = true;
			content = "已被抢完";
		} else if (code == 522) {
			broad = true;
			content = "抢鱼过期";
		} else {
			content = "抢鱼失败";
		}
		// Fresh items get the chosen icon with account 0. Others get icon 0 and the item's account
		// code, so the success or failure icon is not passed for them.
		if (clickListener.item.tideInfo.fresh) {
			new GrabFishHintPopup(clickListener.layout.mContext, content, icon, 0L).showAtLocation(
					anchorView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
		} else {
			new GrabFishHintPopup(clickListener.layout.mContext, content, 0, clickListener.item.accountCode)
					.showAtLocation(anchorView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
		}

		// 获得鱼的广播
		if (broad) {
			{
				CytanixMap data = new CytanixMap();
				data.put(-32750, clickListener.item.mainCode);
				data.put(673, CytanixApp.getInstance().getAccountCode());

				// The same key 698 that carried the grabbed amount in the reply carries it in the
				// broadcast.
				data.put(698, tide);
				data.put(682, success);// 目前是否获取是否成功
				data.put(775, clickListener.item.tideInfo.fresh ? 0L : 1L);

				Bundle bundle = new Bundle();
				bundle.putInt("rank_broadcast", 17);
				bundle.putSerializable("rank_msg", data);
				// 发送并广播
				MsgRankConstants.sendCircleMsgBroadByCycle(0, 1, bundle);
			}
		}
	}
}

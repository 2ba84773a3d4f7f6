/*
 * Handles the reply to a join-boat request, hiding the loading indicator first. On success it
 * flags the activity as changed, reads two values from an optional payload, and marks the boat as
 * checked in both the friend and merchant lists, also raising the friend entries' count. Codes 527
 * and 528 mark the boat without counting, and code 566 shows a separate dialog and returns early.
 * Every other path ends in showGrabDialog with the chosen icon, text and failure flag.
 */
package com.cytanix.app.dragonboat;

import cn.cytanix.nemo.logic.base.Layout2;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.dragonboat.model.BoatRecord;
import com.cytanix.app.dragonboat.model.ExtendedRecord;
import com.cytanix.app.dragonboat.model.PlainRecord;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

class JoinBoatCallback extends EngineCallback {
	private BoatRecord mEntry;
	private JoinAdapter mAdapter;

	JoinBoatCallback(JoinAdapter adapter, BoatRecord entry) {
		mAdapter = adapter;
		mEntry = entry;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap result) {
		mAdapter.activity.hideLoading();

		// The defaults describe a failure, and only the success branch changes them; for example,
		// code 517 shows the failure icon, its own text and zero award values.
		boolean failed = true;
		int icon = R.drawable.ic_dragon_grap_member_failure;
		String description = "";
		long awardCode = 0L;
		long awardTime = 0L;
		if (resultCode == 0) {
			failed = false;
			mAdapter.activity.changed = true;
			icon = R.drawable.ic_dragon_grap_member_success;
			description = "登船成功，快划起你的小桨";
			if (result != null) {
				byte[] data = result.getByteArray(651);
				if (data != null) {
					Layout2 layout = new Layout2();
					layout.setData(data);
					// The two fields are stored crosswise: awardTime takes timeT and awardCode
					// takes widthA, and both stay 0 when no payload comes back.
					awardTime = layout.timeT;
					awardCode = layout.widthA;
				}
			}

			// Every matching entry is updated, not just the first, since the loops do not break.
			for (ExtendedRecord i : mAdapter.activity.friendItems) {
				if (i.id == mEntry.id) {
					i.count++;
					i.checked = true;
				}
			}
			for (PlainRecord i : mAdapter.activity.merchantItems) {
				if (i.id == mEntry.id) {
					i.checked = true;
				}
			}
			// Redraws the activity's adapter so the new checked flags and count show.
			mAdapter.activity.adapter.notifyDataSetChanged();
		} else if (resultCode == 527 || resultCode == 528) {
			description = "已经在商家比赛中";
			for (ExtendedRecord i : mAdapter.activity.friendItems) {
				if (i.id == mEntry.id) {
					i.checked = true;
				}
			}
			for (PlainRecord i : mAdapter.activity.merchantItems) {
				if (i.id == mEntry.id) {
					i.checked = true;
				}
			}
			mAdapter.activity.adapter.notifyDataSetChanged();
		} else if (resultCode == 517) {
			description = "舵手数据错误";
		} else if (resultCode == 522) {
			description = "无此舵手";
		} else if (resultCode == 570) {
			description = "新增记录失败";
		} else if (resultCode == 564) {
			description = "22:00-23:59不能参加比赛";
		} else if (resultCode == 557) {
			description = "龙舟赛已结束";
		} else if (resultCode == 101) {
			description = "服务器加载数据失败";
		} else if (resultCode == 566) {
			ConfigurableDialog dialog = new ConfigurableDialog(mAdapter.activity, 0);
			dialog.setHint("糟糕！龙舟队员已招募满，等下次机会吧");
			if (!dialog.isShowing()) {
				dialog.show();
			}
			// Returning here skips showGrabDialog, so for this code only the full-team dialog
			// appears.
			return;
		} else {
			description = "加入船队失败";
		}
		// The entry is cast to ExtendedRecord to pass its distance field, whatever list it came
		// from.
		mAdapter.showGrabDialog(mEntry, ((ExtendedRecord) mEntry).distance, awardCode, awardTime, description, icon, failed, true);
	}

	@Override
	public void callbackFinish() {
	}
}

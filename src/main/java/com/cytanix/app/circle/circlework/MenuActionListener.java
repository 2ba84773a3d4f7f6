/*
 * Acts on a choice from the menu of one rank entry. Indices 0, 1 and 2 follow the menu order, and
 * any other index does nothing. The delete path hands this listener to DeleteConfirmListener,
 * which reads its target.
 */
package com.cytanix.app.circle.circlework;

import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.app.circle.PresentFishDialog;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.app.widgets.dialog.OnListItemSelectListener;

class MenuActionListener implements OnListItemSelectListener {

	final CircleWorkDetailActivity activity;
	final RankEntry target;
	
	MenuActionListener(CircleWorkDetailActivity activity, RankEntry target) {
		this.activity = activity;
		this.target = target;
	}

	@Override
	public void onSelect(int which) {
		switch (which) {
		case 0:// 送鱼
			// With no visited codes there is no one to send to, so only a toast appears.
			if (target.visitedCodes.size() < 1) {
				ToastUtil.toast("无可送鱼对象");
			} else {
				PresentFishDialog dialog = new PresentFishDialog(activity, target.visitedCodes, target.rawTime, target.referenceCode, 2, 0);
				dialog.show();
			}
			break;
		case 1:// 删除
			// Builds a ConfigurableDialog with the warning hint and wires its OK button to
			// DeleteConfirmListener.
			ConfigurableDialog dialog = new ConfigurableDialog(activity, 1);
			dialog.setHint("删除该信息，后续将不再收到与此条信息有关的任何消息");
			dialog.setOkClickListener(new DeleteConfirmListener(this, dialog));
			break;
		case 2:// 永久保存
			// Only shows a toast; nothing is stored here.
			ToastUtil.toast("永久保存");
			break;
		}

	}

}

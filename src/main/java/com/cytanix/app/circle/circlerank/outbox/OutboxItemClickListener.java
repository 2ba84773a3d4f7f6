/*
 * Handles taps in the outbox option dialog for one OutboxItem, captured when its row was tapped.
 * It reads the activity's package-private model for barb and cycle type, and its dialog to dismiss
 * it. Positions 0, 1 and 2 delete, resend or only close; any other position does nothing.
 */
package com.cytanix.app.circle.circlerank.outbox;

import android.view.View;
import android.widget.AdapterView;

import com.cytanix.app.circle.circlerank.CycleRequest;
import com.cytanix.app.circle.circlerank.data.OutboxItem;

class OutboxItemClickListener implements AdapterView.OnItemClickListener {
	final OutboxActivity activity;
	final OutboxItem item;

	OutboxItemClickListener(OutboxActivity activity, OutboxItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (position) {
		case 0:// 删除
			 new CycleRequest().submitRankOperation(2, this.activity.model.getBarb(), this.activity.model.getCycleType(), item);
			activity.dialog.dismiss();
			break;
			case 1://重发
				// submitRank takes the item first and the barb before the cycle type, unlike
				// submitRankOperation.
				new CycleRequest().submitRank(item, activity.model.getBarb(), activity.model.getCycleType());
				activity.dialog.dismiss();
				break;
		case 2:// 取消
			this.activity.dialog.dismiss();
			break;
		}
	}
	
	
}

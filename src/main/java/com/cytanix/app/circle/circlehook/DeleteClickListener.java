/*
 * Starts deleting a row: it takes the RankEntry tag of the tapped button, builds a confirm dialog
 * with a hint chosen by whether the current account created the entry, and closes any open swipe
 * row.
 */
package com.cytanix.app.circle.circlehook;

import android.view.View;

import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class DeleteClickListener implements View.OnClickListener{

	final HookAdapter adapter;
	
	DeleteClickListener(HookAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {

		Object item = v.getTag();
		if (item instanceof RankEntry) {
			
			final RankEntry info = (RankEntry) item;
			ConfigurableDialog dialog = new ConfigurableDialog(adapter.activity, 1);
			if (info.createCode == BaseApp.getApplication().getAccountCode()) {
				dialog.setHint("删除该消息，将退还信息未被确认的鱼数");
			} else {
				dialog.setHint("删除该消息，后续将不再收到与此条信息有关的任何消息");
			}
			// The confirm listener keeps the entry so that the delete request can use it once OK
			// is tapped.
			dialog.setOkClickListener(new DeleteConfirmListener(this,dialog,info));
			adapter.scrollToClosed();
		}
	
	}

}

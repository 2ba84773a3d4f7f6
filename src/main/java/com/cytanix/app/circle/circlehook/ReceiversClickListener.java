/*
 * Opens NoConfirmActivity with the receivers who have not confirmed yet: the HookData ids minus
 * the creators of the entry's items, sent as the receivers extra.
 */
package com.cytanix.app.circle.circlehook;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.circle.circlehook.data.HookData;
import com.cytanix.app.circle.circlerank.data.RankEntry;

class ReceiversClickListener implements View.OnClickListener{

	final HookAdapter adapter;
	final HookData info;
	final RankEntry item;
	
	ReceiversClickListener(HookAdapter adapter,HookData info,RankEntry item){
		this.adapter = adapter;
		this.info = info;
		this.item = item;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, NoConfirmActivity.class);
		// With no HookData nothing starts. For example, ids [7, 8, 9] and item creators [8] send
		// [7, 9].
		if (info == null) {
			return;
		}
		intent.putExtra("receivers", adapter.removeExcluded(info.ids, item.items));
		adapter.activity.startActivity(intent);
	}
	
}

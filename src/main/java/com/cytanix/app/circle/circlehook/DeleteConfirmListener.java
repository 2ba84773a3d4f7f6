/*
 * Confirms a delete by first closing the dialog and then sending a publishRank request for the
 * entry through a new HookRankOperation, using the entry's time, creator code and status.
 */
package com.cytanix.app.circle.circlehook;

import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class DeleteConfirmListener implements View.OnClickListener{

	final DeleteClickListener parent;
	final ConfigurableDialog dialog;
	final RankEntry item;
	
	DeleteConfirmListener(DeleteClickListener parent,ConfigurableDialog dialog,RankEntry item){
		this.parent = parent;
		this.dialog = dialog;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		new HookRankOperation().publishRank(item.rawTime, item.createCode, 0, 1, item.createCode, item.status, 5, 1);
	}
	
}

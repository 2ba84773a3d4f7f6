/*
 * Handles clicks in the choose dialog. Each of the two option rows highlights its own icon, dims
 * the other and stores selection 0 or 1 on the dialog. OK then acts on that selection: 0 opens
 * GiftWalkListActivity with the value under key 48 as the "gift_code" extra, and 1 shows a walk-to
 * dialog. Both paths then dismiss the choose dialog.
 */
package com.cytanix.app.gift.util;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.gift.GiftWalkListActivity;
import com.cytanix.heshan.jingwu.app.R;

class GiftChooseClickListener implements View.OnClickListener {
	
	final GiftChooseDialog dialog;
	
	GiftChooseClickListener(GiftChooseDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_gift_choose_go2group_llyt:
			this.dialog.go2GroupIv.setBackgroundResource(R.drawable.bg_gift_walk_selected);
			this.dialog.go2CycleIv.setBackgroundResource(R.drawable.bg_gift_walk_unselected);
			this.dialog.selection = 0;
			break;
		case R.id.dialog_gift_choose_go2cycle_llyt:
			this.dialog.go2GroupIv.setBackgroundResource(R.drawable.bg_gift_walk_unselected);
			this.dialog.go2CycleIv.setBackgroundResource(R.drawable.bg_gift_walk_selected);
			this.dialog.selection = 1;
			break;
		case R.id.dialog_gift_ok_btn:
			if (this.dialog.selection == 0) {
				Intent intent = new Intent(this.dialog.activity, GiftWalkListActivity.class);
				intent.putExtra("gift_code", this.dialog.giftMap.getLong(48));
				this.dialog.activity.startActivity(intent);
				this.dialog.dismiss();
			} else if (this.dialog.selection == 1) {
				// The walk-to dialog is cached on the choose dialog, so later confirms reuse it
				// with the gift code it was first built with.
				if (this.dialog.walkToDialog == null) {
					this.dialog.walkToDialog = new GiftWalkToDialog(this.dialog.activity, 0, this.dialog.giftMap.getLong(48));
				}
				if (!this.dialog.walkToDialog.isShowing()) {
					this.dialog.walkToDialog.showFor(0L);
				}
				this.dialog.dismiss();
			}
			break;
		default:
			break;
		}
	}
	
}

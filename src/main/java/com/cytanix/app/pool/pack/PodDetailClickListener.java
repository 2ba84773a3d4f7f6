/*
 * Shows PodDetailDialog for one pod row, using the level, durability and total durability captured
 * when the row was bound, so a tap reflects the values from the last bind.
 */
package com.cytanix.app.pool.pack;

import android.view.View;

import com.cytanix.app.pool.dialog.PodDetailDialog;

class PodDetailClickListener implements View.OnClickListener {
	
	final MyPodAdapter adapter;
	
	final int kind;
	final long durability;
	final long maxDurability;
	
	PodDetailClickListener(MyPodAdapter adapter, int kind, long durability, long maxDurability) {
		this.adapter = adapter;
		this.kind = kind;
		this.durability = durability;
		this.maxDurability = maxDurability;
	}
	
	@Override
	public void onClick(View v) {
		// Both durability values are narrowed from long to int for the dialog.
		PodDetailDialog monly = new PodDetailDialog(adapter.activity, kind, (int)durability, (int)maxDurability);
		monly.show();
	}
}

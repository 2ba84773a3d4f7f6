package com.cytanix.app.circle.circletide.detail.item;

import com.cytanix.app.widgets.FixLinearLayout;

/**
 * Keeps the praise grid view for one PraiseListAdapter row.
 */
class PraiseHolder extends DetailHolder {
	
	final PraiseListAdapter praiseAdapter;

	PraiseHolder(PraiseListAdapter praise) {
		super(praise);
		this.praiseAdapter = praise;
	}
	
	public FixLinearLayout praiseLayout;

}

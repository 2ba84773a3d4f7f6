package com.cytanix.app.circle.circletide.detail.item;

import com.cytanix.app.widgets.FixLinearLayout;

/**
 * Keeps the praise grid view for one PraiseListItem row.
 */
class PraiseHolder extends DetailHolder {
	
	final PraiseListItem praiseItem;

	PraiseHolder(PraiseListItem praise) {
		super(praise);
		this.praiseItem = praise;
	}
	
	public FixLinearLayout praiseLayout;

}

/*
 * Reads the member id from the delete button's tag, which getChildView sets, and calls
 * confirmDelete only when the tag is a nonzero Long.
 */
package com.cytanix.app.group.member;

import android.view.View;

/**
 * 成员删除点击监听
 *
 */
class TimeMemberDeleteClickListener implements View.OnClickListener {

	final TimeMemberAdapter owner;
	
	TimeMemberDeleteClickListener(TimeMemberAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		long memberId = 0;
		Object obj = v.getTag();
		if (obj instanceof Long) {
			memberId = (Long) obj;
			if (memberId != 0) {
				owner.confirmDelete(memberId);
			}
		}				
	}
}

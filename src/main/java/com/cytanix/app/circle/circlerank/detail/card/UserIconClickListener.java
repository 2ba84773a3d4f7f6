/*
 * Opens the person page for the account code that UserItem.bind stores as the icon's tag. A tag
 * that is not a Long, such as null before any bind, makes the tap do nothing.
 */
package com.cytanix.app.circle.circlerank.detail.card;

import android.view.View;

import com.cytanix.app.circle.circlerank.PersonActivity;

class UserIconClickListener implements View.OnClickListener {

	final UserItem owner;
	
	UserIconClickListener(UserItem owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Object accountCode = v.getTag();
		if (accountCode instanceof Long) {
			PersonActivity.start(owner.context, (Long) accountCode);
		}
	}
	
}

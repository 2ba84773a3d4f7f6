/*
 * On award selection, passes the level to the owning listener's popup through promote, then
 * dismisses that popup's diary dialog.
 */
package com.cytanix.app.circle.circlework.brief;

import com.cytanix.app.circle.circlework.diary.AwardListener;

class BriefAwardListener implements AwardListener {

	final BriefMenuClickListener listener;
	
	BriefAwardListener(BriefMenuClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onAwardSelected(int level) {
		listener.popup.promote(level);
		listener.popup.diaryDialog.dismiss();
	}

}

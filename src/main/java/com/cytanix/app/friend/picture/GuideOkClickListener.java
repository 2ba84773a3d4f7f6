/*
 * Handles the guide's OK button: it records in settings that the guide of the given type was
 * confirmed, then closes the popup.
 */
package com.cytanix.app.friend.picture;

import android.view.View;

import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;

class GuideOkClickListener implements View.OnClickListener {
	
	final PictureGuidePopup guide;
	final int type;
	
	GuideOkClickListener(PictureGuidePopup guide, int type) {
		this.guide = guide;
		this.type = type;
	}

	@Override
	public void onClick(View v) {
		// remember that the shown guide has been confirmed
		switch (type) {
		// Types 1 and 2 write separate keys; any other type stores nothing but still dismisses the
		// window.
		case 1:
			SettingSPUtil.putBoolean("PictureGuide", true);
			break;
		case 2:
				SettingSPUtil.putBoolean("RankFiveDetailGuid", true);
			break;
		}
		
		if (guide.popupWindow != null && guide.popupWindow.isShowing()) {
			guide.popupWindow.dismiss();
		}
	}

}

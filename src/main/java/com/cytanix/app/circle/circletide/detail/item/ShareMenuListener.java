/*
 * Responds to the row's list menu by selected position. Position 0 publishes a rank through a new
 * TideOperation, using the item's main code and account code. Position 1 opens a PresentFishDialog
 * for the item's account codes, or shows a toast when there are none. Any other position does
 * nothing.
 */
package com.cytanix.app.circle.circletide.detail.item;

import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.app.circle.PresentFishDialog;
import com.cytanix.app.circle.circletide.TideOperation;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.app.circle.circletide.model2.TideItem;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.OnListItemSelectListener;

class ShareMenuListener implements OnListItemSelectListener {
	
	final ShareItem owner;
	final TideItem info;
	
	ShareMenuListener(ShareItem owner, TideItem info) {
		this.owner = owner;
		this.info = info;
	}
	
	@Override
	public void onSelect(int position) {
		switch (position) {
		case 0:
			// info.accountCode is passed twice, and the remaining arguments are fixed at 0L, 1, 1
			// and 0.
			new TideOperation().publishRank(info.mainCode, info.accountCode, 0L
					, 1,
					info.accountCode, info.blockType, 1, 0);
			break;
		case 1:
			// This cast throws ClassCastException when info is not a TideContent.
			TideContent mCycleTideContent = (TideContent) info;
			// An empty list shows a toast and skips the dialog.
			if (mCycleTideContent.accountCodes.size() < 1) {
				ToastUtil.toast("无可送鱼对象");
				break;
			}
			// The owner's context is cast to CytanixActivity, so it must be a CytanixActivity
			// here.
			PresentFishDialog presentFishDialog = new PresentFishDialog((CytanixActivity) owner.context, mCycleTideContent.accountCodes,info.mainCode,info.accountCode, 1, 0);
			presentFishDialog.show();
			break;
		}
	}
}

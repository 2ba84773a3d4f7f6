/*
 * Acts on the choice made in a share row's menu. Choice 0 calls TideOperation.publishRank for the
 * item, choice 1 opens a PresentFishDialog for the item's account codes, and any other choice does
 * nothing.
 */
package com.cytanix.app.circle.circletide.layout;

import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.app.circle.PresentFishDialog;
import com.cytanix.app.circle.circletide.TideOperation;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.app.circle.circletide.model2.TideItem;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.OnListItemSelectListener;

class ShareMenuItemListener implements OnListItemSelectListener {

	final BaseShareLayout layout;
	final TideItem item;
	
	ShareMenuItemListener(BaseShareLayout layout, TideItem item) {
		this.layout = layout;
		this.item = item;
	}

	@Override
	public void onSelect(int flag) {
		switch (flag) {
		case 0:
			new TideOperation().publishRank(item.mainCode, item.accountCode, 0L, 1,
					item.accountCode, item.blockType, 1, 0);
			break;
		case 1:
			// Choice 1 needs item to be a TideContent or the cast throws; an empty accountCodes
			// list stops with a toast instead of opening the dialog.
			if (((TideContent) item).accountCodes.size() < 1) {
				ToastUtil.toast("无可送鱼对象");
				return;
			}
			// layout.mContext must be an CytanixActivity or the cast throws.
			new PresentFishDialog((CytanixActivity) layout.mContext, ((TideContent) item).accountCodes, item.mainCode, item.accountCode,
					1, 0).show();
			break;
		default:
			
			break;
		}
	}
	
}

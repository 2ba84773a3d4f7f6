package com.cytanix.app.gift.util;

import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;

/** 喂食确定按钮监听 */
class FeedConfirmListener implements View.OnClickListener {
	
	final GiftDialog dialog; 
	
	FeedConfirmListener(GiftDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Field 17 less the amount in 669 gives the grams still needed, used as the cap.
		long max = dialog.info.getLong(17);
        long max2 = max - dialog.info.getLong(669);// 鱼塘所需要的克数
        String input = dialog.inputView.getText().toString();
		// Text that is not a number counts as empty; the filters limit only length.
		try {
			Integer.parseInt(input);
		} catch (NumberFormatException e) {
			input = "";
		}
		if (!input.equals("")) {
			// 1、输入为0
			if (Integer.valueOf(dialog.inputView.getText().toString()) == 0) {// 菜苗退仓库
				dialog.submitWareFeed(dialog.info.getLong(283), dialog.wareCode);
			} 
			else if (dialog.info.getLong(710) > 0 // 单次喂养克数限制
					&& (Integer.valueOf(dialog.inputView.getText().toString())>dialog.info.getLong(710))) {
				ToastUtil.toast("\u5582\u517b\u514b\u6570\u4e0d\u53ef\u8d85\u8fc7" + dialog.info.getLong(710) + "g");
				return;
			}
			// 2、单次喂食克数大于鱼塘需要的克数，会导致鱼塘浪费（只能喂鱼塘最大值）
			else if (Integer.valueOf(dialog.inputView.getText().toString()) > max2) {
				ToastUtil.toast("\u8be5\u9c7c\u5d3d\u6240\u9700\u514b\u6570" + max2 + "g\uff0c\u5171\u5582\u517b" + max2 + "g");
				// 超出则喂养最大值
				dialog.submitFeed((int)max2);
			} 
			else {
				dialog.submitFeed(Integer.valueOf(dialog.inputView.getText().toString()));
			}
			// Dismisses for every accepted input; the over-limit toast keeps the dialog open.
			dialog.dismiss();
		} else {
			ToastUtil.toast("\u8bf7\u8f93\u5165\u5582\u517b\u514b\u6570");
		}
	}
	
}

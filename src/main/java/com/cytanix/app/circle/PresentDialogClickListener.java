package com.cytanix.app.circle;

import android.text.TextUtils;
import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.heshan.jingwu.app.R;

/**
 * Routes clicks in the present-fish dialog: the choose-fish button, close and cancel, and OK,
 * whose checks depend on the dialog's mode.
 */
class PresentDialogClickListener implements View.OnClickListener {

	final PresentFishDialog dialog;
	
	PresentDialogClickListener(PresentFishDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_present_fish_person_choose_fish_view:
			// A fish can't be chosen until at least one recipient is checked.
			if (dialog.selectedIds.size() < 1) {
				ToastUtil.toast("请选择送鱼对象");
			} else {
				dialog.showChooseMode();
			}
			break;
		case R.id.dialog_present_fish_close_iv:
		case R.id.dialog_cancel_btn:
			dialog.dismiss();
			break;
		case R.id.dialog_ok_btn:
			// 0: 人员界面, 2: 编辑鱼克数界面
			if (dialog.mode==0) {
				if (dialog.selectedIds.size() < 1) {
					ToastUtil.toast("请选择送鱼对象");
					break;
				}else{
					dialog.hideKeyboard();
					dialog.sendFish();
					dialog.dismiss();
				}
			}else if(dialog.mode==2){
				String tCountStr=dialog.countEdit.getText().toString();
				if(TextUtils.isEmpty(tCountStr)){
					ToastUtil.toast("请输入数量");
				}else{
					int tCount=Integer.parseInt(tCountStr);
					// Limits of 0 fall back to 1 and 10000. With no limits, "20000" gets past the
					// five-character watcher but is rejected here with a 10000g toast.
					if(tCount<(dialog.minCount>0?dialog.minCount:1)){
						ToastUtil.toast("最少输入"+(dialog.minCount>0?dialog.minCount:1)+"g");
					}else if(tCount>(dialog.maxCount>0?dialog.maxCount:10000)){
						ToastUtil.toast("最大输入"+(dialog.maxCount>0?dialog.maxCount:10000)+"g");
					}else{
						dialog.fishCount=tCount;
						dialog.hideKeyboard();
						dialog.sendFish();
						dialog.dismiss();
					}
				}
			}
			break;
		default:
			break;
		}
	}
}

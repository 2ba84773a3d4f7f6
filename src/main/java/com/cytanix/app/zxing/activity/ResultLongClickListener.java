/*
 * Long-press handler for the result screen: it builds a copy, forward and cancel selector dialog
 * on the given ResultActivity and hands taps in that dialog to ResultMenuClickListener.
 */
package com.cytanix.app.zxing.activity;

import android.view.View;

import com.cytanix.app.widgets.dialog.ItemSelectorDialog;

/**
 * 扫描、解析解果界面长按监听
 */
class ResultLongClickListener implements View.OnLongClickListener {
	final ResultActivity activity;
	
	ResultLongClickListener(ResultActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean onLongClick(View view) {
		String[] items = {"复制", "转发", "取消"};
		
		ItemSelectorDialog selector = new ItemSelectorDialog(activity, items, null);
		selector.setOnItemClickListener(new ResultMenuClickListener(this, selector));
		return true;
	}
}

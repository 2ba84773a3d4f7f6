/*
 * Handles taps in the result screen's long-press menu by list position: 0 copies the result text
 * to the clipboard, 1 forwards it through friend selection with ResultSelectModel, and any other
 * position only closes the dialog.
 */
package com.cytanix.app.zxing.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.cytanix.nemo.util.DataUtil;

import com.cytanix.app.friendselect.SelectFriendActivity;
import com.cytanix.app.widgets.dialog.ItemSelectorDialog;

class ResultMenuClickListener implements AdapterView.OnItemClickListener {
	final ResultLongClickListener parent;
	final ItemSelectorDialog dialog;

	ResultMenuClickListener(ResultLongClickListener parent, ItemSelectorDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (position) {
		case 0: // 复制内容
			ClipboardManager clipboard = (ClipboardManager) this.parent.activity.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(this.parent.activity.mResultText.getText());
			this.parent.activity.toast("复制成功");
			break;
		case 1: // 转发
			String content = this.parent.activity.mResultText.getText().toString();
			// Empty text returns early, so the dialog stays open after the toast.
			if (DataUtil.isEmpty(content)) {
				this.parent.activity.toast("没有可以转发的内容哦");
				return;
			}
			Bundle data = new Bundle();
			// The text is passed in the Bundle under the key content to the friend-selection flow.
			data.putString("content", content);
			SelectFriendActivity.startSelectFriendActivity(this.parent.activity, ResultSelectModel.class, data);
			break;
		default:
			break;
		}
		dialog.dismiss();
	}
}

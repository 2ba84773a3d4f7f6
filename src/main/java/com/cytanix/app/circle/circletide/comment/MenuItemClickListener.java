/*
 * Carries out the choice made in a menu built by CommentListAdapter.showMenu, mapping list
 * positions to delete, copy or cancel according to the menu type, then closing the menu.
 */
package com.cytanix.app.circle.circletide.comment;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.cytanix.app.circle.circletide.TideOperation;
import com.cytanix.app.circle.circletide.model.TideComment;
import com.cytanix.app.widgets.dialog.ItemSelectorDialog;

/**
 * {生活圈}评论显示列表的点击弹窗监听器
 *
 */
class MenuItemClickListener implements AdapterView.OnItemClickListener {
	final CommentListAdapter adapter;
	/**
	 * Menu type from showMenu: 1 means the labels are delete, copy, cancel; any other value means
	 * copy, cancel.
	 */
	final int type;
	final TideComment comment;
	final ItemSelectorDialog menu;
	
	MenuItemClickListener(CommentListAdapter adapter, int type, TideComment comment, ItemSelectorDialog menu) {
		this.adapter = adapter;
		this.type = type;
		this.comment = comment;
		this.menu = menu;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (position) {
		case 0:
			// With type 1, position 0 is delete, sent through TideOperation.publishRank with the
			// tide's codes and the comment's subCode, sender and subType.
			if (type == 1) {
				new TideOperation().publishRank(adapter.tide.mainCode, adapter.tide.accountCode, comment.subCode, 3, comment.senderCode, comment.subType, 1, 0);
			} else {
				// For other types, position 0 is copy: the trimmed content goes to the system
				// clipboard.
				ClipboardManager cmb = (ClipboardManager) (adapter.context.getSystemService(Context.CLIPBOARD_SERVICE));
				cmb.setText(comment.content.trim());
			}
			menu.dismiss();
			break;
		case 1:
			// Position 1 is copy only in the type 1 menu; in the shorter menu it is cancel and
			// only closes.
			if (type == 1) {
				ClipboardManager cmb = (ClipboardManager) (adapter.context.getSystemService(Context.CLIPBOARD_SERVICE));
				cmb.setText(comment.content.trim());
			}
			menu.dismiss();
			break;
		case 2:
			// Position 2 exists only in the type 1 menu, where it is cancel.
			menu.dismiss();
			break;
		default:
			break;
		}

	}

}

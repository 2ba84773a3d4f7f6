/*
 * Handles a pick in a comment's selector menu; mode decides what each position means. In mode 1,
 * position 0 calls TideOperation.publishRank and position 1 copies the trimmed comment text. In
 * mode 0, position 0 copies and position 1 only closes. Positions 0, 1 and 2 dismiss the dialog,
 * and other positions do nothing.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.cytanix.app.circle.circletide.TideOperation;
import com.cytanix.app.circle.circletide.model.TideComment;
import com.cytanix.app.widgets.dialog.ItemSelectorDialog;

class ShareMenuItemClickListener implements AdapterView.OnItemClickListener {
	final CommentItem owner;
	final int mode;
	final TideComment item;
	final ItemSelectorDialog dialog;
	
	ShareMenuItemClickListener(CommentItem owner, int mode, TideComment item, ItemSelectorDialog dialog) {
		this.owner = owner;
		this.mode = mode;
		this.item = item;
		this.dialog = dialog;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		switch (position) {
		case 0:
			// mode 1: the menu has an extra first entry before "copy"
			if (mode == 1) {
				// Passes the owner's commentId and time with the comment's subCode, sender and
				// flags; the literal arguments are passed as they stand.
				new TideOperation().publishRank(owner.commentId, owner.time, item.subCode, 3, item.senderCode, item.flags, 1, 0);
			} else {
				ClipboardManager cmb = (ClipboardManager) owner.context.getSystemService(Context.CLIPBOARD_SERVICE);
				// trim() strips surrounding whitespace before copying, so item.content must not be
				// null here.
				cmb.setText(item.content.trim());
			}
			dialog.dismiss();
			break;
		case 1:
			if (mode == 1) {
				ClipboardManager cmb = (ClipboardManager) owner.context.getSystemService(Context.CLIPBOARD_SERVICE);
				cmb.setText(item.content.trim());
			}
			dialog.dismiss();
			break;
		case 2:
			dialog.dismiss();
			break;
		}
	}
}

/*
 * Acts on a choice from the comment menu, reading the position by menuType. For type 1 the items
 * are delete, copy and cancel; for any other type they are copy and cancel. Every listed position
 * dismisses the renderer's current menuDialog.
 */
package com.cytanix.app.circle.circlerank.comment;

import android.view.View;
import android.widget.AdapterView;

import com.cytanix.app.circle.circlerank.CycleRequest;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankItem;

class CommentMenuListener implements AdapterView.OnItemClickListener {

	final int menuType;
	final RankEntry rankItem;
	final RankItem commentItem;
	final CommentListRenderer owner;
	
	CommentMenuListener (CommentListRenderer owner, int menuType, RankEntry rankItem, RankItem commentItem) {
		this.owner = owner;
		this.menuType = menuType;
		this.rankItem = rankItem;
		this.commentItem = commentItem;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (position) {
		case 0:
			// Delete goes to the renderer's deleteListener when one is set. Otherwise a
			// CycleRequest with action code 3 is built from the entry's and the comment's rawTime,
			// createCode and priority.
			if (menuType == 1) {
				if (owner.deleteListener != null) {
					owner.deleteListener.delete(rankItem, commentItem);
				}
				else {
					CycleRequest cycleRequest = new CycleRequest();
					cycleRequest.publishRank(rankItem.rawTime, rankItem.createCode, commentItem.rawTime, 3, commentItem.createCode, commentItem.priority, 0, rankItem.priority);
				}
			}
			else {
				owner.textBuilder.copyToClipboard(commentItem.content, owner.context);
				
			}
			owner.menuDialog.dismiss();
			break;
			
		// Position 1 copies only in the three-item menu; in the two-item menu it is cancel.
		case 1:
			if (menuType == 1) {
				owner.textBuilder.copyToClipboard(commentItem.content, owner.context);
			}
			owner.menuDialog.dismiss();
			break;
			
		case 2:
			owner.menuDialog.dismiss();
			break;

		default:
			break;
		}
	}
}

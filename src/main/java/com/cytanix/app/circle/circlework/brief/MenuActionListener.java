/*
 * Receives button actions from BriefMenuWindow for the brief it was opened on. It reaches the
 * adapter through the ShowMoreMenuClickListener that created it; views with other ids are ignored.
 */
package com.cytanix.app.circle.circlework.brief;

import android.view.View;

import com.cytanix.heshan.jingwu.app.R;

class MenuActionListener implements BriefCommentListener {
		
		final ShowMoreMenuClickListener holder;
		MenuActionListener(ShowMoreMenuClickListener holder) {
			this.holder = holder;
		}

		@Override
		public void onComment(View view, BriefInfo brief, long merchantAccountCode, String merchantLogogram) {
			if (view.getId() == R.id.cycle_comment_btn) {
				// The comment action is passed on only if a popup listener was given, with both
				// code arguments set to 0.
				if (holder.adapter.popupListener != null) {
					holder.adapter.popupListener.OnPopupWindowListener(view, brief, 0L, 0L, merchantLogogram);
				}
			} else if (view.getId() == R.id.brief_down_btn) {//顶
				// Copies the new likeCount to the brief with the same seqNo in the list, then
				// redraws once.
				for (int i = 0, size = holder.adapter.briefs.size() ; i < size ; i++) {
					BriefInfo item = holder.adapter.briefs.get(i);
					if (brief.seqNo == item.seqNo) {
						item.likeCount = brief.likeCount;
						holder.adapter.notifyDataSetChanged();
						return;
					}
				}
			}
		}
		
	}

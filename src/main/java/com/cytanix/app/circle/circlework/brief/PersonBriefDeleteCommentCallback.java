/*
 * Handles the server reply to deleting one comment from a brief. Status 0 updates the adapter's
 * local data, known failure codes show specific toasts, and any other code shows a generic toast
 * with the code.
 */
package com.cytanix.app.circle.circlework.brief;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlerank.data.RankItem;

/**
 * After a successful delete, removes the comment locally. The brief is matched by seqNo and
 * the comment by rawTime.
 */
class PersonBriefDeleteCommentCallback extends EngineCallback {

	final BriefAdapter adapter;
	final BriefInfo item;
	final RankItem comment;

	PersonBriefDeleteCommentCallback(BriefAdapter adapter, BriefInfo item, RankItem comment) {
		this.adapter = adapter;
		this.item = item;
		this.comment = comment;
	}

	@Override
	public void callbackProcess(int statusCode, CytanixMap map) {
		if (statusCode == 0) {
			// The size is read once, and the outer loop keeps going after a match, so every brief
			// sharing that seqNo is searched.
			int size = adapter.items.size();
			for (int i = 0; i < size; i++) {
				BriefInfo entry = adapter.items.get(i);
				if (entry.seqNo == item.seqNo) {// 中了要删除的简报
					if (entry.replies == null) {
						// Return, not continue: a matching brief without comments stops the scan
						// of all later briefs.
						return;
					}

					int size2 = entry.replies.size();
					for (int k = 0; k < size2; k++) {
						RankItem comment1 = entry.replies.get(k);
						// Example: with comments at rawTime 100, 200 and 200 and a target of 200,
						// only the one at index 1 is removed.
						if (comment1.rawTime == comment.rawTime) {// 要删除的评论
							// The break right after removal keeps the index loop from running past
							// the shortened list. Only the first comment with that rawTime is
							// removed.
							entry.replies.remove(comment1); // 删除评论
							adapter.notifyDataSetChanged();
							break;
						}
					}
				}
			}
		} else if (statusCode == 523) {
			// None of the failure branches change local data.
			ToastUtil.toast("删除提交失败，被评论者已不是此组织成员");
		} else if (statusCode == 524) {
			ToastUtil.toast("删除提交失败，此记录已不存在");
		} else if (statusCode == 522) {
			ToastUtil.toast("删除提交失败，你不是此组织成员");
		} else {
			ToastUtil.toast("删除提交失败", statusCode);
		}
	}
}

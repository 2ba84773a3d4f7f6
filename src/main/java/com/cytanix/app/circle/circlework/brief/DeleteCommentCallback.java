/*
 * Handles the engine's reply to a comment delete. On success it finds the brief with the same
 * seqNo in the adapter's list, removes the first reply whose rawTime matches the deleted comment,
 * and redraws. Error codes map to toasts.
 */
package com.cytanix.app.circle.circlework.brief;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlerank.data.RankItem;

class DeleteCommentCallback extends EngineCallback {
	
	final BriefListAdapter adapter;
	final BriefInfo item;
	final RankItem comment;
	
	DeleteCommentCallback(BriefListAdapter adapter, BriefInfo item, RankItem comment) {
		this.adapter = adapter;
		this.item = item;
		this.comment = comment;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap returnData) {
		if (errorCode == 0) {
			for (int i = 0, size = adapter.briefs.size() ; i < size ; i++) {
				BriefInfo newItem = adapter.briefs.get(i);
				if (newItem.seqNo == item.seqNo) {
					// A brief with no replies ends the search, since there is nothing to remove.
					if (newItem.replies == null) return;
					for (int j = 0, size1 = newItem.replies.size() ; j < size1 ; j++) {
						RankItem rank = newItem.replies.get(j);
						// size1 was read before removal, so the break right after remove keeps the
						// loop from reading past the shortened list.
						if (rank.rawTime == comment.rawTime) {
							newItem.replies.remove(rank);
							adapter.notifyDataSetChanged();
							break;
						}
					}
				}
			}
		} else if (errorCode == 523) {
			ToastUtil.toast("删除提交失败，被评论者不是此组织成员");
		} else if (errorCode == 524) {
			ToastUtil.toast("删除提交失败，找不到此记录");
		} else if (errorCode == 522) {
			ToastUtil.toast("删除提交失败，你不是此组织成员");
		} else {
			ToastUtil.toast("删除提交失败", errorCode);
		}
	}
	
}

/*
 * Handles the server's answer to a comment sent on a brief. On success it builds a reply item
 * locally and appends it to the activity's brief, then asks the adapter to redraw, so the new
 * comment shows without refetching. Any other status shows a toast naming the failure. The
 * constructor captures the sent text and the reply target so the local item matches what was
 * submitted.
 */
package com.cytanix.app.circle.circlework.brief;

import android.widget.Toast;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.data.SetArrayList;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.data.RankItem;

class BriefCommentCallback extends EngineCallback {
	
	final BriefDetailActivity activity;
	final String content;
	final long targetCode;
	
	BriefCommentCallback(BriefDetailActivity activity, String content, long targetCode) {
		this.activity = activity;
		this.content = content;
		this.targetCode = targetCode;
	}

	@Override
	public void callbackProcess(int statusWord, CytanixMap map) {
		DebugUtil.printe("BriefAdapter", "statusWord:" + statusWord);
		switch (statusWord) {
		case 0:
			Toast.makeText(activity, "发送评论成功", Toast.LENGTH_LONG).show();
			// A brief with no comments yet may have no reply list, so the list is created before
			// the first add.
			if (activity.brief.replies == null) {
				activity.brief.replies = new SetArrayList<RankItem>();
			}
			RankItem item = new RankItem();
			// The timestamp is read from the response when there is one; with a null map rawTime
			// keeps its default.
			if (map != null) {
				item.rawTime = map.getLong(689);
			}
			item.content = content;
			item.createCode = CytanixApp.getInstance().getAccountCode();
			item.kind = 1;
			// A nonzero targetCode marks a reply to another comment, so kind becomes 2 and
			// parentCode is set; zero keeps kind 1, a top-level comment.
			if (targetCode != 0L) {
				item.kind = 2;
				item.parentCode = targetCode;
			}
			activity.brief.replies.add(item);
			activity.adapter.updateOnTime(activity.brief);
			break;
		case 522:
			Toast.makeText(activity, "评论者不是企业员工", Toast.LENGTH_LONG).show();
			break;
		case 523:
			Toast.makeText(activity, "被评论者不是企业员工", Toast.LENGTH_LONG).show();
			break;
		case 524:
			Toast.makeText(activity, "此简报不存在", Toast.LENGTH_LONG).show();
			break;
		case 517:
			Toast.makeText(activity, "非法系列号", Toast.LENGTH_LONG).show();
			break;
		case 512:
			Toast.makeText(activity, "Data值为空", Toast.LENGTH_LONG).show();
			break;
		case 518:
			Toast.makeText(activity, "Data传的结构格式不对", Toast.LENGTH_LONG).show();
			break;
		case 519:
			Toast.makeText(activity, "被回复的人不全", Toast.LENGTH_LONG).show();
			break;
		// Status codes not listed above show their raw number in a short toast.
		default:
			Toast.makeText(activity, "statusWord:" + statusWord, Toast.LENGTH_SHORT).show();
			break;
		}
	}
}

package com.cytanix.app.circle.circlework.brief;

import android.view.View;

public interface BriefCommentListener {

	/**
	 * 评论
	 * @param view 被点击的view
	 * @param group 简报对象
	 * @param receiver 评论对方
	 */
	public void onComment(View view, BriefInfo group, long receiver, String workID);
	
}

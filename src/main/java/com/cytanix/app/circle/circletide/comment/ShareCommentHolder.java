/*
 * Keeps the text view of an inflated share-record row as the view's tag so ShareCommentAdapter can
 * rebind it on recycle without another lookup.
 */
package com.cytanix.app.circle.circletide.comment;

import cn.cytanix.nemo.util.widget.textview.LinkTextView;

/**
 * {生活圈}分享评论的显示控件类
 * 【{@link ShareCommentAdapter}中持有显示控件类{@link ShareCommentHolder}成员】
 *
 */
class ShareCommentHolder {
	final ShareCommentAdapter adapter;
	public LinkTextView textView;
	
	ShareCommentHolder(ShareCommentAdapter adapter) {
		this.adapter = adapter;
	}
}

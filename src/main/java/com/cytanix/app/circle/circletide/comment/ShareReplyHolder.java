/*
 * Keeps the text view of an inflated share-reply row as the view's tag so ShareReplyAdapter can
 * rebind it when the row is recycled.
 */
package com.cytanix.app.circle.circletide.comment;

import cn.cytanix.nemo.util.widget.textview.LinkTextView;

/**
 * {生活圈}分享评论显示控件类
 * 【{@link ShareReplyAdapter}中持有显示控件类{@link ShareReplyHolder}成员】
 *
 */
class ShareReplyHolder {
	final ShareReplyAdapter adapter;
	public LinkTextView textView;
	ShareReplyHolder(ShareReplyAdapter adapter) {
		this.adapter = adapter;
	}
	
}

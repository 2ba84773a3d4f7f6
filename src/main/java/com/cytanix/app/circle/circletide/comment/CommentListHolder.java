/*
 * Holds the row layout and link text view found in a freshly inflated comment row; it is stored as
 * the view's tag so CommentListAdapter can reuse both when the row is recycled.
 */
package com.cytanix.app.circle.circletide.comment;

import android.widget.LinearLayout;

import cn.cytanix.nemo.util.widget.textview.LinkTextView;

/**
 * {生活圈}评论显示列表呈现控件模型表
 * 【{@link CommentListAdapter#getView(int, View, ViewGroup)}】
 *
 */
class CommentListHolder {
	final CommentListAdapter adapter;
	public LinkTextView textView;
	public LinearLayout layout;
	
	CommentListHolder(CommentListAdapter adapter) {
		this.adapter = adapter;
	}
	
}

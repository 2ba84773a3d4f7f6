/*
 * Backs the comment list under one tide. Each row shows the sender's name, an optional reply
 * target and the comment text, and both names become clickable spans. Taps and long presses on a
 * row lead either to a reply through the callback or to a delete/copy menu built by showMenu,
 * whose choices MenuItemClickListener carries out. The list shown is the tide's own praiseRows.
 */
package com.cytanix.app.circle.circletide.comment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import cn.cytanix.nemo.util.face.ExpressionUtil;
import cn.cytanix.nemo.util.widget.textview.LinkTextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.span.FriendClickSpan;
import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.layout.StyledRange;
import com.cytanix.app.circle.circletide.model.TideComment;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.app.widgets.dialog.ItemSelectorDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * {生活圈}评论显示列表管理器
 * 【内部调用{@link TideContent#praiseRows}以实现评论列表的显示】
 *
 */
public class CommentListAdapter extends BaseAdapter {
	
	/**
	 * After construction this is the same list object as tide.praiseRows, not a copy.
	 */
	private List<TideComment> comments = new ArrayList<TideComment>();
	private LayoutInflater inflater;
	/**
	 * Name span color, resolved once from common_blue_color.
	 */
	protected final int highlightColor;
	/**
	 * Set on every getView call; it only refers to the row currently being bound.
	 */
	private CommentListHolder holder;
	Context context;
	/**
	 * Row cap; 0 means every comment is shown.
	 */
	private int limit;
	/**
	 * Receives the reply picked from a row; when null, tapping another user's comment opens the
	 * menu instead.
	 */
	protected TideReplyCallback callback;

	public CommentListAdapter(Context context, TideContent tide, int limit, TideReplyCallback callback) {
		this.context = context;
		this.tide = tide;
		this.limit = limit;
		this.callback = callback;
		this.comments = tide.praiseRows;
		highlightColor = context.getResources().getColor(R.color.common_blue_color);
		inflater = LayoutInflater.from(context);
	}
	
	public TideContent tide;

	/**
	 * 显示点击菜单
	 * @param type 菜单种类，为1时显示删除、复制、取消，否则显示复制、取消
	 * @param comment 所点击的评论
	 */
	final void showMenu(int type, TideComment comment) {
		String[] label;
		if (type == 1) {
			label = new String[] { "删除", "复制", "取消" };
		} else {
			label = new String[] { "复制", "取消" };
		}
		// The label order fixes the positions MenuItemClickListener switches on: with type 1,
		// position 0 deletes and 1 copies; with any other type, 0 copies.
		ItemSelectorDialog menu = new ItemSelectorDialog(context, label, null);
		menu.setOnItemClickListener(new MenuItemClickListener(this, type, comment, menu));
	}

	@Override
	public int getCount() {
		// For example, 7 comments with limit 3 give 3 rows; with limit 0 all 7 are shown.
		return limit == 0 ? comments.size() : Math.min(comments.size(), limit);
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final TideComment comment = comments.get(position);

		// A fresh holder is made on every call, but it is replaced by the tagged one when a view
		// is recycled.
		holder = new CommentListHolder(this);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_cycle_tide_share_comment_view, null);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.listitem_cycle_tide_share_comment_lly);
			holder.textView = (LinkTextView) convertView.findViewById(R.id.listitem_cycle_tide_share_comment_tv);
			convertView.setTag(holder);
		} else {
			holder = (CommentListHolder) convertView.getTag();
		}
		String name = CytanixApp.getInfoLoader().getName(comment.senderCode).toString();
		String text = name;
		ArrayList<StyledRange> ranges = new ArrayList<StyledRange>();
		StyledRange range = new StyledRange();
		range.style = new FriendClickSpan(comment.senderCode, highlightColor);
		range.start = 0;
		// The sender span starts at index 0; a sender named "Bo" gives the span 0 to 2.
		range.end = range.start + name.length();
		ranges.add(range);
		if (comment.replyCode != 0) {
			String replyName = CytanixApp.getInfoLoader().getName(comment.replyCode).toString();
			text += "回复" + replyName;
			range = new StyledRange();
			range.style = new FriendClickSpan(comment.replyCode, highlightColor);
			// Skips the two characters of "回复"; with sender "Bo", the reply name starts at index
			// 4.
			range.start = name.length() + 2;
			range.end = range.start + replyName.length();
			ranges.add(range);
		}
		// The text now reads sender, the optional reply part, a colon, then the content.
		text += ":" + comment.content;
		CharSequence expressionText = ExpressionUtil.getExpressionText(text, 1.0F);
		// Uses the expression-converted text when it is a SpannableString, otherwise a plain copy
		// of the raw text, so the name spans can be set in both cases.
		SpannableString ss_text = expressionText instanceof SpannableString ? (SpannableString) expressionText
				: new SpannableString(text);
		for (StyledRange styledRange : ranges) {
			ss_text.setSpan(styledRange.style, styledRange.start, styledRange.end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		}
		holder.textView.setText(ss_text);
		// Listeners are rebuilt on each bind, so a recycled view acts on its current comment.
		holder.layout.setOnClickListener(new CommentClickListener(this, comment, name));
		CommentLongClickListener longClick = new CommentLongClickListener(this, comment);
		// A long press on either the text or the layout opens the same menu.
		holder.textView.setOnLongClickListener(longClick);
		holder.layout.setOnLongClickListener(longClick);
		return convertView;
	}
}

/*
 * Backs a list of share replies, choosing each row's sentence by comment type. Type 9 names a
 * second user and appends the content, type 8 appends the content right after the sender, and any
 * other type shows a fixed phrase. Names become orange FriendClickSpans, and the text goes
 * straight into a SpannableString without expression conversion.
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

import cn.cytanix.nemo.util.widget.textview.LinkTextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.span.FriendClickSpan;
import com.cytanix.app.circle.circletide.layout.StyledRange;
import com.cytanix.app.circle.circletide.model.TideComment;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * {生活圈}分享评论显示管理器
 *
 */
public class ShareReplyAdapter extends BaseAdapter {
	
	private ArrayList<TideComment> comments = new ArrayList<TideComment>();
	private LayoutInflater inflater;
	protected final int highlightColor;
	private ShareReplyHolder holder;
	/**
	 * Row cap; 0 shows every reply.
	 */
	private int limit;
	
	public ShareReplyAdapter(Context context, ArrayList<TideComment> comments, int limit) {
		this.limit = limit;
		this.comments = comments;
		highlightColor = context.getResources().getColor(R.color.common_orange_color);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// For example, 12 replies with limit 5 give 5 rows.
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
		
		holder = new ShareReplyHolder(this);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_cycle_tide_share_comment_view, null);
			holder.textView = (LinkTextView) convertView.findViewById(R.id.listitem_cycle_tide_share_comment_tv);
			convertView.setTag(holder);
		} else {
			holder = (ShareReplyHolder) convertView.getTag();
		}
		String name = CytanixApp.getInfoLoader().getName(comment.senderCode).toString();
		String text = name;
		ArrayList<StyledRange> ranges = new ArrayList<StyledRange>();
		StyledRange range = new StyledRange();
		range.style = new FriendClickSpan(comment.senderCode, highlightColor);
		range.start = 0;
		range.end = range.start + name.length();
		ranges.add(range);
		// Type 9 reads sender, "为", target name, "加油", then the content.
		if (comment.type == 9) {
			text += "为";
			String replyName = CytanixApp.getInfoLoader().getName(comment.replyCode).toString();
			text += replyName;
			
			StyledRange targetRange = new StyledRange();
			targetRange.style = new FriendClickSpan(comment.replyCode, highlightColor);
			// range.end equals the sender's name length, so +1 skips the single character "为";
			// sender "Bo" puts the target span at index 3.
			targetRange.start = range.end + 1;
			targetRange.end = targetRange.start + replyName.length();
			ranges.add(targetRange);
			text += "加油" + comment.content;
		} else if (comment.type == 8) {
			// Type 8 appends the content with no separator.
			text += comment.content;
		} else {
			// Every other type uses a fixed phrase and ignores the content.
			text += "去鱼塘下竿了";
		}
		SpannableString ss_text;
		// There is no expression parsing here, so the content stays plain text apart from the name
		// spans.
		ss_text = new SpannableString(text);
		
		for (StyledRange styleRanger : ranges) {
			ss_text.setSpan(styleRanger.style, styleRanger.start, styleRanger.end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		}
		holder.textView.setText(ss_text);
		return convertView;
	}
}

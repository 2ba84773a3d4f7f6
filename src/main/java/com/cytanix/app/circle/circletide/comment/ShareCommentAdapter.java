/*
 * Backs a list of share records, each shown as one line: the sender's name, optionally "送给" and
 * the recipient's name, then the fish weight and fish name. Both names become orange
 * FriendClickSpans whose offsets are computed while the string is built. Rows get no click
 * handlers; only the text is bound.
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

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.face.ExpressionUtil;
import cn.cytanix.nemo.util.widget.textview.LinkTextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.span.FriendClickSpan;
import com.cytanix.app.circle.circletide.layout.StyledRange;
import com.cytanix.app.circle.circletide.model.TideComment;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * {生活圈}分享评论管理器
 *
 */
public class ShareCommentAdapter extends BaseAdapter {
	
	/**
	 * Replaced by the constructor argument, so the adapter shows the caller's list.
	 */
	private ArrayList<TideComment> comments = new ArrayList<TideComment>();
	private LayoutInflater inflater;
	protected final int highlightColor;
	private ShareCommentHolder holder;
	/**
	 * Row cap; 0 shows every record.
	 */
	private int limit;
	
	public ShareCommentAdapter(Context context, ArrayList<TideComment> comments, int limit) {
		this.limit = limit;
		this.comments = comments;
		highlightColor = context.getResources().getColor(R.color.common_orange_color);
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		// For example, 4 records with limit 10 give 4 rows.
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
		TideComment comment = comments.get(position);

		holder = new ShareCommentHolder(this);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_cycle_tide_share_comment_view, null);
			holder.textView = (LinkTextView) convertView.findViewById(R.id.listitem_cycle_tide_share_comment_tv);
			convertView.setTag(holder);
		} else {
			holder = (ShareCommentHolder) convertView.getTag();
		}
		String name = CytanixApp.getInfoLoader().getName(comment.senderCode).toString();
		// The recipient's name is looked up even when replyCode is 0, but it is used only when
		// replyCode is nonzero.
		String replyName = CytanixApp.getInfoLoader().getName(comment.replyCode).toString();
		String text = name;
		ArrayList<StyledRange> ranges = new ArrayList<StyledRange>();
		StyledRange range = new StyledRange();
		range.style = new FriendClickSpan(comment.senderCode, highlightColor);
		range.start = 0;
		range.end = range.start + name.length();
		ranges.add(range);
		if (comment.replyCode != 0) {
			// Rebuilt from name rather than appended, giving sender, "送给", recipient.
			text = name + "送给" + replyName;
			range = new StyledRange();
			range.style = new FriendClickSpan(comment.replyCode, highlightColor);
			// Skips the two characters of "送给"; a sender named "Ann" puts the recipient span at
			// index 5.
			range.start = name.length() + 2;
			range.end = range.start + replyName.length();
			ranges.add(range);
		}
		// fishName is shown when it is set; otherwise a name is looked up from fishCode.
		String nickName = DataUtil.isEmpty(comment.fishName) ? CytanixApp.getInfoLoader().getName(comment.fishCode).toString() : comment.fishName;
		// fishValue goes between "一条" and "克的" as the weight.
		text += "一条" + comment.fishValue + "克的" + nickName;
		CharSequence expressionText = ExpressionUtil.getExpressionText(text, 1.0F);
		SpannableString ss_text = expressionText instanceof SpannableString ? (SpannableString) expressionText
				: new SpannableString(text);
		for (StyledRange styleRanger : ranges) {
			ss_text.setSpan(styleRanger.style, styleRanger.start, styleRanger.end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		}
		holder.textView.setText(ss_text);
		return convertView;
	}
}

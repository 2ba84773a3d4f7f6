/*
 * Renders one comment row in a tide's detail list and wires its taps. createHolder and createView
 * build a DetailItemHolder and fill it from the comment layout. bindView then sets the divider,
 * loads the sender's avatar and builds a header with clickable name spans: the sender name, an
 * optional reply target and a colon. It also renders the comment body with expression support and
 * attaches the click and long-click listeners. Taps go to CommentClickListener, which may call
 * back into showMenu.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.cytanix.nemo.util.face.ExpressionUtil;
import cn.cytanix.nemo.util.widget.textview.LinkTextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.span.FriendClickSpan;
import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.layout.StyledRange;
import com.cytanix.app.circle.circletide.model.TideComment;
import com.cytanix.app.widgets.dialog.ItemSelectorDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class CommentItem extends DetailItem {

	/**
	 * Set by createHolder to the last holder it made; bindView works on the holder passed in
	 * instead.
	 */
	private DetailItemHolder holder;

	public TideComment comment;
	/**
	 * Tells bindView whether the divider and its icon are shown for this row.
	 */
	public boolean showDivider;

	public CommentItem(Context context, TideReplyCallback host, TideComment comment) {
		super(context, host);
		
		this.comment = comment;
	}

	/**
	 * Type 1 adds the delete option. The dialog is built and given a listener here; its
	 * constructor shows it.
	 */
	void showMenu(int type, TideComment itemData) {
		String[] items = null;

		if (type == 1) {
			items = new String[] { "删除", "复制", "取消" };
		} else {
			items = new String[] { "复制", "取消" };
		}

		ItemSelectorDialog dialog = new ItemSelectorDialog(context, items, null);
		dialog.setOnItemClickListener(new ShareMenuItemClickListener(this, type, itemData, dialog));
	}

	@Override
	public View createView(DetailHolder detailHolder) {
		final DetailItemHolder holder = (DetailItemHolder) detailHolder;

		View v = inflater.inflate(R.layout.listitem_cycle_tide_share_detail_comment_view, null);
		holder.rootView = v.findViewById(R.id.listitem_cycle_tide_share_detail_comment_divider_view);
		holder.icon = (ImageView) v.findViewById(R.id.listitem_cycle_tide_share_detail_comment_iv);
		holder.headIcon = (ImageView) v.findViewById(R.id.listitem_cycle_tide_share_detail_comment_head_iv);
		holder.container = (LinearLayout) v.findViewById(R.id.listitem_cycle_tide_share_detail_comment_lly);
		holder.contentText = (LinkTextView) v.findViewById(R.id.listitem_cycle_tide_share_detail_name_tv);
		holder.subText = (LinkTextView) v.findViewById(R.id.listitem_cycle_tide_share_detail_comment_tv);
		return v;
	}

	@Override
	public DetailHolder createHolder() {
		holder = new DetailItemHolder(this);
		return holder;
	}

	@Override
	public void bindView(DetailHolder detailHolder, int position) {
		DetailItemHolder holder = (DetailItemHolder) detailHolder;

		if (showDivider) {
			holder.rootView.setVisibility(View.VISIBLE);
			holder.icon.setVisibility(View.VISIBLE);
		} else {
			holder.rootView.setVisibility(View.GONE);
			// The icon is made INVISIBLE rather than GONE, so it keeps its layout space while
			// hidden.
			holder.icon.setVisibility(View.INVISIBLE);
		}

		CytanixApp.getInfoLoader().setIcon(holder.headIcon, comment.senderCode, R.drawable.ic_default);

		String userName = CytanixApp.getInfoLoader().getName(comment.senderCode).toString();

		ArrayList<StyledRange> ranges = new ArrayList<StyledRange>();

		String content = userName;

		StyledRange range = new StyledRange();
		// Range offsets refer to the plain header text; a sender named "Ann" gives the range 0 to
		// 3.
		range.style = new FriendClickSpan(comment.senderCode, blueColor);
		range.start = 0;
		range.end = range.start + userName.length();
		ranges.add(range);

		if (comment.replyCode != 0) {
			String replyName = CytanixApp.getInfoLoader().getName(comment.replyCode).toString();

			content += "回复" + replyName;

			// The added 2 skips the two-character reply word placed before the reply name; with
			// sender "Ann" and reply name "Bo", the reply range is 5 to 7.
			int start = userName.length() + 2;

			StyledRange replyRange = new StyledRange();
			replyRange.style = new FriendClickSpan(comment.replyCode, blueColor);
			replyRange.start = start;
			replyRange.end = replyRange.start + replyName.length();
			ranges.add(replyRange);
		}

		// The colon is appended after both ranges are set, so neither span covers it.
		content += ":";

		SpannableString span = null;

		// The expression conversion may already return a SpannableString; otherwise the plain
		// header is wrapped so the name spans can still be set.
		CharSequence v = ExpressionUtil.getExpressionText(content, 1.0F);
		if (v instanceof SpannableString) {
			span = (SpannableString) v;
		} else {
			span = new SpannableString(content);
		}

		// Spans go onto the converted text, using offsets computed from the plain header string.
		for (StyledRange r : ranges) {
			span.setSpan(r.style, r.start, r.end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		}

		holder.contentText.setText(span);

		// The body gets the same expression conversion but no name spans.
		CharSequence v2 = ExpressionUtil.getExpressionText(comment.content, 1.0F);
		SpannableString span2 = null;
		if (v2 instanceof SpannableString) {
			span2 = (SpannableString) v2;
		} else {
			span2 = new SpannableString(comment.content);
		}
		holder.subText.setText(span2);

		holder.container.setOnClickListener(new CommentClickListener(this, userName));

		// One long-click listener is shared by the body text and the whole container.
		CommentLongClickListener longClick = new CommentLongClickListener(this);
		holder.subText.setOnLongClickListener(longClick);
		holder.container.setOnLongClickListener(longClick);
	}

}

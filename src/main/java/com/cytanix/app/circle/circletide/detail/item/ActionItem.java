/*
 * Detail row for one action comment. createHolder makes the holder, createView inflates the row
 * into it, and bindView fills it for the comment. The text is built by joining the sender's name
 * with a type-dependent suffix. A list of ranges records where each name sits so that click spans
 * can be laid over them, which means the offsets must match the joined string exactly.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;

import cn.cytanix.nemo.util.widget.textview.LinkTextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.span.FriendClickSpan;
import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.layout.StyledRange;
import com.cytanix.app.circle.circletide.model.TideComment;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * Row describing one action comment, with clickable sender and, for type 9, target names.
 */
public class ActionItem extends DetailItem {
	public TideComment comment;
	/**
	 * Set by the caller before binding; it decides whether the divider and icon are shown.
	 */
	public boolean showDivider;
	
	/**
	 * Keeps the holder last made by createHolder; bindView uses its argument instead.
	 */
	private ActionHolder holder;
	
	public ActionItem(Context context, TideReplyCallback cytanix, TideComment comment) {
		super(context, cytanix);
		this.comment = comment;
	}

	@Override
	public View createView(DetailHolder h) {
		ActionHolder holder = (ActionHolder) h;
		
		// Inflated with a null parent, so the root's layout params are not resolved against a
		// parent here.
		View view = inflater.inflate(R.layout.listitem_cycle_tide_share_detail_action_view, null);
		
		holder.divider = view.findViewById(R.id.listitem_cycle_tide_share_detail_action_divider_view);
		holder.icon = (ImageView) view.findViewById(R.id.listitem_cycle_tide_share_detail_action_iv);
		holder.headIcon = (ImageView) view.findViewById(R.id.listitem_cycle_tide_share_detail_action_head_iv);
		holder.text = (LinkTextView) view.findViewById(R.id.listitem_cycle_tide_share_detail_action_tv);
		
		return view;
	}

	@Override
	public DetailHolder createHolder() {
		this.holder = new ActionHolder(this);
		return this.holder;
	}

	@Override
	public void bindView(DetailHolder viewHolder, int position) {
		ActionHolder holder = (ActionHolder) viewHolder;
		
		// Without a divider the icon is INVISIBLE, not GONE, so it still keeps its space and the
		// text lines up with rows that show one.
		if (showDivider) {
			holder.divider.setVisibility(View.VISIBLE);
			holder.icon.setVisibility(View.VISIBLE);
		} else {
			holder.divider.setVisibility(View.GONE);
			holder.icon.setVisibility(View.INVISIBLE);
		}
		
		CytanixApp.getInfoLoader().setIcon(holder.headIcon, comment.senderCode, R.drawable.ic_default);
		
		// The length of this string sets where the sender span ends.
		String sender = CytanixApp.getInfoLoader().getName(comment.senderCode).toString();
		
		ArrayList<StyledRange> styleds = new ArrayList<StyledRange>();
		StyledRange styled1 = new StyledRange();
		FriendClickSpan senderSpan = new FriendClickSpan(comment.senderCode, orangeColor);
		styled1.style = senderSpan;
		styled1.start = 0;
		// The sender span covers the name at the start of every message type.
		styled1.end = sender.length();
		styleds.add(styled1);
		
		String content = null;
		// type 9 also names a target account, which gets its own span
		if (comment.type == 9) {
			String target = sender + "为";
			
			String sTarget = CytanixApp.getInfoLoader().getName(comment.replyCode).toString();
			target += sTarget;
			
			StyledRange styled2 = new StyledRange();
			FriendClickSpan targetSpan = new FriendClickSpan(comment.replyCode, orangeColor);
			styled2.style = targetSpan;
			// The extra 1 skips the single character "为" after the sender; for a 3-character
			// sender the target starts at 4 and ends at 4 plus the target length. Changing that
			// joining text means changing this offset.
			styled2.start = styled1.end + 1;
			styled2.end = styled2.start + sTarget.length();
			styleds.add(styled2);
			
			// The target span ends before this appended text, so only the name is clickable.
			target += "加油" + comment.content;
			
			content = target;
		} else if (comment.type == 8) {
			// Type 8 puts the comment text right after the name, with no joining text.
			content = sender + comment.content;
		} else {
			// Every type other than 8 and 9 shows the same fixed text after the sender.
			content = sender + "去鱼塘下竿了";
		}
		
		// Span offsets index into this string; for example, a 3-character sender gets the span 0
		// to 3.
		SpannableString spannable = new SpannableString(content);
		
		// There is one span for every type except 9, which gets two.
		int size = styleds.size();
		for (int index = 0; index < size; index++) {
			StyledRange styled = styleds.get(index);
			// Inclusive on both ends, so text typed at either edge of a name would join its span.
			spannable.setSpan(styled.style, styled.start, styled.end, 
					Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		}
		holder.text.setText(spannable);
	}
	
}

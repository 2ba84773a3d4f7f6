/*
 * Renders one fish-record comment as a row. It inflates the action layout into a TideFooterHolder
 * and builds one line of sender name, optional recipient name, fish weight and fish name, with
 * each name clickable through FriendClickSpan.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.face.ExpressionUtil;
import cn.cytanix.nemo.util.widget.textview.LinkTextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.span.FriendClickSpan;
import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.layout.StyledRange;
import com.cytanix.app.circle.circletide.model.TideComment;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class ShareDetailItem extends DetailItem {

	private TideFooterHolder holder;
	/**
	 * Set by the caller before binding; false removes the divider and hides iconA while keeping
	 * its space.
	 */
	public boolean showActions;
	public TideComment comment;
	
	public ShareDetailItem(Context context,TideReplyCallback replyCallback, TideComment comment) {
		super(context, replyCallback);
		this.comment = comment;
	}

	/*Override start*/
	
	@Override
	public View createView(DetailHolder h) {
		TideFooterHolder holder = (TideFooterHolder) h;
		View view = inflater.inflate(R.layout.listitem_cycle_tide_share_detail_action_view, null);
		holder.view = view.findViewById(R.id.listitem_cycle_tide_share_detail_action_divider_view);
		holder.iconA = (ImageView) view.findViewById(R.id.listitem_cycle_tide_share_detail_action_iv);
		holder.iconB = (ImageView) view.findViewById(R.id.listitem_cycle_tide_share_detail_action_head_iv);
		holder.textView = (LinkTextView) view.findViewById(R.id.listitem_cycle_tide_share_detail_action_tv);
		return view;
	}

	@Override
	public DetailHolder createHolder() {
		holder = new TideFooterHolder(this);
		return holder;
	}
	
	/**
	 * 评论区域加载
	 */
	@Override
	public void bindView(DetailHolder h, int position) {
		TideFooterHolder holder = (TideFooterHolder) h;
		if (showActions) {
			holder.view.setVisibility(View.VISIBLE);
			holder.iconA.setVisibility(View.VISIBLE);
		} else {
			holder.view.setVisibility(View.GONE);
			holder.iconA.setVisibility(View.INVISIBLE);
		}
		/** 1、获取评论头像 */
		CytanixApp.getInfoLoader().setIcon(holder.iconB, comment.senderCode, R.drawable.ic_default);
		String sendName = CytanixApp.getInfoLoader().getName(comment.senderCode).toString();
		String targetName = CytanixApp.getInfoLoader().getName(comment.replyCode).toString();
		
		ArrayList<StyledRange> ranges = new ArrayList<StyledRange>();
		/** 2、发送者名称点击样式 */
		StyledRange range = new StyledRange();
		range.style = new FriendClickSpan(comment.senderCode, orangeColor);
		range.start = 0;
		// The sender range covers the name from index 0.
		range.end = range.start + sendName.length();
		ranges.add(range);
		
		/** 3、根据评论类别设置评论文案 */
		String text;
    	if (comment.replyCode != 0) {
			text = sendName + "送给" + targetName;
			// The 2 skips the two-character connector; a three-letter sender name puts the
			// recipient range at 5.
			int startIndex = range.end + 2;
			range = new StyledRange();
			range.style = new FriendClickSpan(comment.replyCode, orangeColor);
			range.start = startIndex;
			range.end = range.start + targetName.length();
			ranges.add(range);
		} else{
			text = sendName;
		}
    	
    	String fishName;
    	// An empty fishName falls back to the name loaded for fishCode.
    	if (DataUtil.isEmpty(comment.fishName)){
    		fishName = CytanixApp.getInfoLoader().getName(comment.fishCode).toString();
    	}else{
    		fishName = comment.fishName;
    	}
    	text = text + "一条" + comment.fishValue + "克的" + fishName;
		
    	CharSequence sequence = ExpressionUtil.getExpressionText(text, 1.0F);
		// If expression conversion does not return a SpannableString, plain text is wrapped so the
		// name spans can still be set.
		SpannableString str = sequence instanceof SpannableString ? (SpannableString) sequence : new SpannableString(text);
		/** 4、设置名称点击样式和点击响应 */
		for (StyledRange r : ranges) {
			str.setSpan(r.style, r.start, r.end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		}
		
		holder.textView.setText(str);
	}
	
	/*Override end*/
}

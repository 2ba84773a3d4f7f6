/*
 * Shows a gift tide in the detail list. createContentView inflates the gift layout into a
 * GiftHolder. bindContent shows the gift's name as a clickable span, its icons, a fortune
 * percentage and feed progress, and wires the brand and cartoon icons to their click listeners.
 * Both methods cast the holder to GiftHolder, so they rely on it coming from createHolder;
 * bindContent also casts the tide to GiftTide.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.CytanixString;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.span.GiftClickSpan;
import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model2.GiftTide;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.app.gift.util.GiftUtil;
import com.cytanix.heshan.jingwu.app.R;

public class GiftItem extends ShareItem {

	/**
	 * The most recent holder built by createHolder, kept as well as returned.
	 */
	public GiftHolder holder;
	
	public GiftItem(Context context, TideContent info, TideReplyCallback replyCallback) {
		super(context, info, replyCallback);
	}

	/*Override start*/
	
	@Override
	protected View createContentView(ShareItemHolder h) {
		GiftHolder holder = (GiftHolder) h;
		View view = inflater.inflate(R.layout.include_cycle_tide_share_gift_content_view, null);
		holder.headerView = view.findViewById(R.id.cycle_tide_share_gift_brand_view);
		holder.brandIcon = (ImageView) view.findViewById(R.id.cycle_tide_share_gift_brand_iv);
		holder.cartoonIcon = (ImageView) view.findViewById(R.id.cycle_tide_share_gift_cartoon_iv);
		holder.fortuneText = (TextView) view.findViewById(R.id.cycle_tide_share_gift_fortune_tv);
		holder.feedProgress = (ProgressBar) view.findViewById(R.id.cycle_tide_share_gift_feed_pb);
		return view;
	}
	
	@Override
	public DetailHolder createHolder() {
		holder = new GiftHolder(this);
		return holder;
	}
	
	@Override
	protected void bindContent(ShareItemHolder h) {
		GiftHolder holder = (GiftHolder) h;
		GiftTide info = (GiftTide) this.tide;
		CytanixString cytanixStr = CytanixApp.getInfoLoader().getName(info.giftCode);
		SpannableString spannableString = new SpannableString(cytanixStr.toString());
		// The span covers the whole name so any part of it opens the gift.
		spannableString.setSpan(new GiftClickSpan(context, info.giftCode), 0, cytanixStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		holder.typeText.setText(spannableString);
		// A growMax of 0 yields 0 rather than dividing by zero; giftLevel 1 and growMax 3 give
		// 33.33, truncated to 33.
		int percent = info.growMax != 0 ? (int) ((float) info.giftLevel / (float) info.growMax*100) : 0;
		holder.feedProgress.setProgress(info.giftValue);
		CytanixApp.getInfoLoader().setWareIcon(holder.brandIcon, CodeUtil.resetSubNumber(info.giftCode));
		holder.fortuneText.setText("福气指数:" + percent + "%");
		holder.cartoonIcon.setImageResource(GiftUtil.getGiftIconRes(info.giftNum));
		
		/** 视图可见性 */
		holder.feedText.setVisibility(View.VISIBLE);
		holder.actionText.setVisibility(View.VISIBLE);
		holder.praiseText.setVisibility(View.GONE);
		holder.cartoonIcon.setImageResource(GiftUtil.getGiftIconRes(info.giftNum));
		bindFeedCount(holder);
		bindActionCount(holder);
		holder.brandIcon.setOnClickListener(new GiftDetailClickListener(this, info));
		holder.cartoonIcon.setOnClickListener(new GiftFeedClickListener(this, info));
	}
	
	/*Override end*/
}

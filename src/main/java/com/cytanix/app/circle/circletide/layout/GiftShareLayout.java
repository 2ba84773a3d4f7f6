/*
 * Fills the shared-gift card of a tide item. createContentView binds the gift layout's views into
 * the GiftHolder that createViewHolder made, and setCustomContentView then writes one GiftTide
 * into those views. The gift name becomes a clickable span, and a percentage derived from
 * giftLevel and growMax goes into the fortune text. showFeedView turns the likes list into one
 * styled line of names and a total count.
 */
package com.cytanix.app.circle.circletide.layout;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.face.ExpressionUtil;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.span.FriendClickSpan;
import com.cytanix.app.circle.span.GiftClickSpan;
import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model.FeedItem;
import com.cytanix.app.circle.circletide.model2.GiftTide;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.app.gift.util.GiftUtil;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class GiftShareLayout extends BaseShareLayout {

	public GiftHolder mGiftShareViewHolder;

	public GiftShareLayout(Context context, TideReplyCallback callback) {
		super(context, callback);
	}

	@Override
	protected View createContentView(ExtendedShareHolder holder) {
		GiftHolder giftHolder = (GiftHolder) holder;
		View view = mInflater.inflate(R.layout.include_cycle_tide_share_gift_content_view, null);
		giftHolder.brandView = view.findViewById(R.id.cycle_tide_share_gift_brand_view);
		giftHolder.brandIv = (ImageView) view.findViewById(R.id.cycle_tide_share_gift_brand_iv);
		giftHolder.cartoonIv = (ImageView) view.findViewById(R.id.cycle_tide_share_gift_cartoon_iv);
		giftHolder.fortuneTv = (TextView) view.findViewById(R.id.cycle_tide_share_gift_fortune_tv);
		giftHolder.feedPb = (ProgressBar) view.findViewById(R.id.cycle_tide_share_gift_feed_pb);
		return view;
	}
	
	@Override
	public BaseViewHolder createViewHolder() {
		mGiftShareViewHolder = new GiftHolder(this);
		return mGiftShareViewHolder;
	}
	
	@Override
	protected void setCustomContentView(ExtendedShareHolder holder, TideContent content) {
		// A holder or content of the wrong type leaves the views untouched instead of throwing.
		if (!(holder instanceof GiftHolder) || !(content instanceof GiftTide)) {
			return;
		}

		GiftHolder giftHolder = (GiftHolder) holder;
		GiftTide gift = (GiftTide) content;
		CytanixString name = CytanixApp.getInfoLoader().getName(gift.giftCode);
		SpannableString spannableString = new SpannableString(name.toString());  
		// The span runs from 0 to the name's length, so a tap anywhere on the name reaches the
		// span for this giftCode.
		spannableString.setSpan(new GiftClickSpan(mContext, gift.giftCode), 0, name.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE); 			
		giftHolder.linkText.setText(spannableString);
		int fortune = 0;
		// The result is an integer percentage with the fraction dropped: giftLevel 3 and growMax 8
		// give 3/8*100 = 37.5, shown as 37. A growMax of 0 skips the division and leaves 0.
		if (gift.growMax != 0) {
			fortune = (int) ((float) gift.giftLevel / gift.growMax * 100.0F);
		}
		giftHolder.feedPb.setProgress(gift.giftValue); 
		
		CytanixApp.getInfoLoader().setWareIcon(giftHolder.brandIv, CodeUtil.resetSubNumber(gift.giftCode));
		giftHolder.fortuneTv.setText("福气指数:" + fortune + "%");
		giftHolder.cartoonIv.setImageResource(GiftUtil.getGiftIconRes(gift.giftNum));
		
		giftHolder.nameView.setVisibility(View.VISIBLE);
		giftHolder.actionView.setVisibility(View.VISIBLE);
		giftHolder.priceView.setVisibility(View.GONE);
		giftHolder.contentView.setVisibility(View.GONE);
		
		// With no likes, the name view and spacer are cleared and hidden. Otherwise showFeedView
		// puts the summed count in nameView and the names in contentLink.
		if (gift.likes.size() < 1) {
			giftHolder.nameView.setText("");
			giftHolder.nameView.setVisibility(View.GONE);
			giftHolder.spacerView.setVisibility(View.GONE);
		} else {
			giftHolder.nameView.setVisibility(View.VISIBLE);
			giftHolder.spacerView.setVisibility(View.VISIBLE);
			showFeedView(giftHolder, gift);
		}
		
		giftHolder.brandIv.setOnClickListener(new GiftDetailListener(this, gift));
		giftHolder.cartoonIv.setOnClickListener(new GiftFeedClickListener(this, gift));
	}
	
	protected void showFeedView(ExtendedShareHolder holder, TideContent content) {
		// Text and span ranges are built in one pass. index is the offset in result where the next
		// name starts, so each range matches the text appended for it.
		int totalCount = 0;
		String result = "";
		ArrayList<StyledRange> feedList = new ArrayList<StyledRange>();
		int index = 0;
		int start = 0;
		int end = 0;
		int count = content.likes.size();
		for (int i = 0; i < count; i++) {
			FeedItem item  = null;
			try {
				item = content.likes.get(i);
			} catch (Exception e) {
				continue;
			}
			
			StyledRange range = new StyledRange();
			range.style = new FriendClickSpan(item.accountCode, mBlueColor);
			start = index;
			range.start = start;
			end = (start + item.name.length());
			range.end = end;
			feedList.add(range);
			
			totalCount += item.count;
			result += item.name;
			if (item.count > 1) {
				String feedCount = "" + item.count;
				result += "(" + feedCount + ")";
				
				range = new StyledRange();
				range.style = new ForegroundColorSpan(mOrangeColor);
				range.start = end;
				range.end = (end + feedCount.length() + 2);
				feedList.add(range);
				
				// The step covers the name, "(", the digits, ")" and the separator. For "Ann" with
				// count 12, result gains "Ann(12)、", the orange span covers 3 to 7 past the name
				// start, and index moves by 3+3+2 = 8.
				index += 3 + item.name.length() + feedCount.length();
			}else {
				// The step covers the name plus the separator. Every entry, the last one included,
				// ends with "、".
				index += 1 + item.name.length();
			}
			result += "、";
		}
		
		CharSequence spannable = ExpressionUtil.getExpressionText(result, 1.0F);
		// If the expression conversion does not return a SpannableString, the plain result is
		// wrapped instead, and the spans go on whichever one is used.
		SpannableString spannableString = spannable instanceof SpannableString ? (SpannableString)spannable : new SpannableString(result);
		for (StyledRange range : feedList) {
			spannableString.setSpan(range.style, range.start, range.end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		}

		holder.nameView.setText((totalCount + ""));
		holder.contentLink.setText(spannableString);

	}
	
}

/*
 * Fills the match-over card of a tide item from a MatchOverShare. Four numeric fields go through
 * setCountView, which shortens large counts and swaps the circle background. Six account codes go
 * through setPersonView, which turns each into a clickable name. createContentView must have
 * filled the holder first, because setCustomContentView writes into the views it looked up. The
 * header shows the fixed 鱼塘 label with the name, action and spacer views hidden, and the praise
 * area appears only when praises has entries.
 */
package com.cytanix.app.circle.circletide.layout;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.span.FriendClickSpan;
import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model2.MatchOverShare;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.heshan.jingwu.app.R;

public class MatchOverShareLayout extends BaseShareLayout {

	public MatchOverShareHolder mMatchOverShareViewHolder;

	public MatchOverShareLayout(Context context, TideReplyCallback callback) {
		super(context, callback);
	}

	/** 显示数量，超过一万或一亿时按万、亿显示 */
	private void setCountView(TextView view, int count) {
		// The thresholds are strict and division truncates. 250000000 shows 2 on the 亿 background
		// and 56789 shows 5 on the 万 background. Exactly 100000000 shows 10000 on the 万
		// background, and exactly 10000 is shown in full.
		if (count > 100000000) {
			view.setBackgroundResource(R.drawable.ic_cycle_tide_share_match_over_circle_yi);
			view.setText(""+ count/100000000);
		} else if (count > 10000) {
			view.setBackgroundResource(R.drawable.ic_cycle_tide_share_match_over_circle_wan);
			view.setText(""+ count/10000);
		} else {
			view.setBackgroundResource(R.drawable.ic_cycle_tide_share_match_over_circle);
			view.setText(""+ count);
		}
	}

	/** 显示可点击的人名，code为0时显示“空” */
	private void setPersonView(TextView view, long code) {
		// A code of 0 stands for no person, so no name lookup is made.
		if (code == 0) {
			view.setText("空");
		} else {
			String person = CytanixApp.getInfoLoader().getName(code).toString();
			StyledRange range = new StyledRange();
			// The span covers the whole looked-up name, so the full name is clickable and drawn in
			// the base class's orange color.
			range.style = new FriendClickSpan(code, mOrangeColor);
			range.start = 0;
			range.end = 0 + person.length();
			SpannableString spannableString = new SpannableString(person);
			spannableString.setSpan(range.style, range.start, range.end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			view.setText(spannableString);
		}
	}

	@Override
	protected View createContentView(ExtendedShareHolder holder) {
		// Only references are stored here; setCustomContentView decides what each of these views
		// displays.
		MatchOverShareHolder matchOverHolder = (MatchOverShareHolder) holder;
		View view = mInflater.inflate(R.layout.include_cycle_tide_share_match_over_content_view, null);
		matchOverHolder.peopleCountTv = (TextView) view.findViewById(R.id.cycle_tide_match_over_people_count_tv);
		matchOverHolder.downCountTv = (TextView) view.findViewById(R.id.cycle_tide_match_over_down_count_tv);
		matchOverHolder.fishCountTv = (TextView) view.findViewById(R.id.cycle_tide_match_over_fish_count_tv);
		matchOverHolder.fishSizeTv = (TextView) view.findViewById(R.id.cycle_tide_match_over_fish_size_tv);
		matchOverHolder.masterTv = (TextView) view.findViewById(R.id.cycle_tide_match_over_master_tv);
		matchOverHolder.sadAngleTv = (TextView) view.findViewById(R.id.cycle_tide_match_over_sad_angle_tv);
		matchOverHolder.powerTv = (TextView) view.findViewById(R.id.cycle_tide_match_over_power_tv);
		matchOverHolder.loserTv = (TextView) view.findViewById(R.id.cycle_tide_match_over_loser_tv);
		matchOverHolder.visitorTv = (TextView) view.findViewById(R.id.cycle_tide_match_over_visitor_tv);
		matchOverHolder.goodAngleTv = (TextView) view.findViewById(R.id.cycle_tide_match_over_good_angle_tv);
		matchOverHolder.allBtn = (Button) view.findViewById(R.id.cycle_tide_match_over_all_btn);

		return view;
	}
	
	@Override
	public BaseViewHolder createViewHolder() {
		mMatchOverShareViewHolder = new MatchOverShareHolder(this);
		return mMatchOverShareViewHolder;
	}
	
	@Override
	protected void setCustomContentView(ExtendedShareHolder holder, TideContent content) {
		if (!(holder instanceof MatchOverShareHolder) || !(content instanceof MatchOverShare)) {
			return;
		}

		MatchOverShareHolder matchOverHolder = (MatchOverShareHolder) holder;
		MatchOverShare matchOver = (MatchOverShare) content;

		matchOverHolder.nameView.setVisibility(View.GONE);
		matchOverHolder.actionView.setVisibility(View.GONE);
		matchOverHolder.priceView.setVisibility(View.VISIBLE);
		matchOverHolder.linkText.setText("鱼塘");
		matchOverHolder.spacerView.setVisibility(View.GONE);

		// Each count is shortened on its own, so two views can show the same digit on different
		// backgrounds, for example 50000 and 5.
		setCountView(matchOverHolder.peopleCountTv, matchOver.score);
		setCountView(matchOverHolder.downCountTv, matchOver.roundCount);
		setCountView(matchOverHolder.fishCountTv, matchOver.slotCount);
		setCountView(matchOverHolder.fishSizeTv, matchOver.minScore);
		// Any of these ids may be 0, which shows 空 instead of a link.
		setPersonView(matchOverHolder.masterTv, matchOver.firstItemId);
		setPersonView(matchOverHolder.sadAngleTv, matchOver.thirdItemId);
		setPersonView(matchOverHolder.powerTv, matchOver.secondItemId);
		setPersonView(matchOverHolder.loserTv, matchOver.fourthItemId);
		setPersonView(matchOverHolder.visitorTv, matchOver.sixthItemId);
		setPersonView(matchOverHolder.goodAngleTv, matchOver.seventhItemId);
						
		// When praises is empty, the price text is cleared and both praise views are hidden.
		// Otherwise the inherited showPraiseView fills them.
		if (matchOver.praises.size() < 1) {
			matchOverHolder.priceView.setText("");
			matchOverHolder.priceView.setVisibility(View.GONE);
			matchOverHolder.contentView.setVisibility(View.GONE);
		} else {
			matchOverHolder.priceView.setVisibility(View.VISIBLE);
			matchOverHolder.contentView.setVisibility(View.VISIBLE);
			showPraiseView(matchOverHolder, matchOver);
		}

		matchOverHolder.allBtn.setOnClickListener(new MatchOverRankListener(this, matchOver));
	}
	
}

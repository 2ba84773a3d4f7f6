/*
 * Renders a finished-match share as a card in the tide detail list. createHolder makes a
 * MatchOverHolder, and createContentView inflates the match-over layout and stores its views in
 * that holder. bindContent then fills those views from the MatchOverShare held in the inherited
 * tide field: four counts scaled by setCountText, six person ids turned into clickable names by
 * setPersonNameText, the praise count, and a button that opens the result rank screen. The holder
 * passed to both hooks must be a MatchOverHolder, or the casts throw ClassCastException.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.span.FriendClickSpan;
import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.layout.StyledRange;
import com.cytanix.app.circle.circletide.model2.MatchOverShare;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.heshan.jingwu.app.R;

public class MatchOverShareItem extends ShareItem {

	public MatchOverHolder holder;
	
	public MatchOverShareItem(Context context, TideContent TideContent, TideReplyCallback replyCallback) {
		super(context, TideContent, replyCallback);
	}
	
	/**
	 * Picks the unit with strict greater-than thresholds and truncates with integer division.
	 * 250000 gives "25" on the _wan background and 150000000 gives "1" on the _yi background.
	 * Exactly 10000 stays "10000" on the plain background, and exactly 100000000 shows "10000" on
	 * the _wan one. Zero and negative counts fall through to the plain case.
	 */
	private void setCountText(TextView textView, int count) {
		if (count > 100000000) {
			textView.setBackgroundResource(R.drawable.ic_cycle_tide_share_match_over_circle_yi);
			textView.setText(count / 100000000 + "");
		} else if (count > 10000) {
			textView.setBackgroundResource(R.drawable.ic_cycle_tide_share_match_over_circle_wan);
			textView.setText(count / 10000 + "");
		} else {
			textView.setBackgroundResource(R.drawable.ic_cycle_tide_share_match_over_circle);
			textView.setText(count + "");
		}
	}
	
	/**
	 * A person id of 0 means no one and shows the 空 placeholder; any other id has its name looked
	 * up and made clickable.
	 */
	private void setPersonNameText(TextView textView, long person) {
		if (person == 0) {
			textView.setText("空");
		} else {
			String name = CytanixApp.getInfoLoader().getName(person).toString();
			// The span covers the whole name, from 0 to its length; the StyledRange only carries
			// the style and the bounds into setSpan.
			int start = 0, end = start + name.length();
			StyledRange range = new StyledRange();
			range.style = new FriendClickSpan(person, orangeColor);
			range.start = start;
			range.end = end;
			
			SpannableString spannableString = new SpannableString(name);
			spannableString.setSpan(range.style, range.start, range.end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			textView.setText(spannableString);
		}
	}

	@Override
	protected View createContentView(ShareItemHolder holder) {
		MatchOverHolder matchOverHolder = (MatchOverHolder) holder;
		View view = inflater.inflate(R.layout.include_cycle_tide_share_match_over_content_view, null);
		matchOverHolder.peopleCountView = (TextView) view.findViewById(R.id.cycle_tide_match_over_people_count_tv);
		matchOverHolder.downCountView = (TextView) view.findViewById(R.id.cycle_tide_match_over_down_count_tv);
		matchOverHolder.fishCountView = (TextView) view.findViewById(R.id.cycle_tide_match_over_fish_count_tv);
		matchOverHolder.fishSizeView = (TextView) view.findViewById(R.id.cycle_tide_match_over_fish_size_tv);
		matchOverHolder.masterView = (TextView) view.findViewById(R.id.cycle_tide_match_over_master_tv);
		matchOverHolder.sadAngleView = (TextView) view.findViewById(R.id.cycle_tide_match_over_sad_angle_tv);
		matchOverHolder.powerView = (TextView) view.findViewById(R.id.cycle_tide_match_over_power_tv);
		matchOverHolder.loserView = (TextView) view.findViewById(R.id.cycle_tide_match_over_loser_tv);
		matchOverHolder.visitorView = (TextView) view.findViewById(R.id.cycle_tide_match_over_visitor_tv);
		matchOverHolder.goodAngleView = (TextView) view.findViewById(R.id.cycle_tide_match_over_good_angle_tv);
		matchOverHolder.allButton = (Button) view.findViewById(R.id.cycle_tide_match_over_all_btn);
		return view;
	}
	
	@Override
	public DetailHolder createHolder() {
		return newHolder();
	}
	
	public ShareItemHolder newHolder() {
		holder = new MatchOverHolder(this);
		return holder;
	}
	
	@Override
	protected void bindContent(ShareItemHolder holder) {
		MatchOverHolder matchOverHolder = (MatchOverHolder) holder;
		MatchOverShare share = (MatchOverShare) tide;
		
		// Match-over cards hide the feed and action texts and keep only the praise text.
		matchOverHolder.feedText.setVisibility(View.GONE);
		matchOverHolder.actionText.setVisibility(View.GONE);
		matchOverHolder.praiseText.setVisibility(View.VISIBLE);
		
		matchOverHolder.typeText.setText("鱼塘");
		
		this.setCountText(matchOverHolder.peopleCountView, share.score);
		this.setCountText(matchOverHolder.downCountView, share.roundCount);
		this.setCountText(matchOverHolder.fishCountView, share.slotCount);
		this.setCountText(matchOverHolder.fishSizeView, share.minScore);
		
		this.setPersonNameText(matchOverHolder.masterView, share.firstItemId);
		this.setPersonNameText(matchOverHolder.sadAngleView, share.thirdItemId);
		this.setPersonNameText(matchOverHolder.powerView, share.secondItemId);
		this.setPersonNameText(matchOverHolder.loserView, share.fourthItemId);
		this.setPersonNameText(matchOverHolder.visitorView, share.sixthItemId);
		this.setPersonNameText(matchOverHolder.goodAngleView, share.seventhItemId);
		
		bindPraiseCount(matchOverHolder);

		// A new listener is set on every bind, so a recycled holder opens the share it was last
		// bound to.
		matchOverHolder.allButton.setOnClickListener(new MatchOverClickListener(this, share));
	}
	
}

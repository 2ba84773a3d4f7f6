/*
 * Fills the match card of a tide item. createContentView inflates the match layout and finds its
 * one image button. setCustomContentView shows the fixed 鱼塘 label, shows the praise area when
 * praises has entries, and attaches a click listener built from the MatchShare.
 */
package com.cytanix.app.circle.circletide.layout;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model2.MatchShare;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.heshan.jingwu.app.R;

public class MatchShareLayout extends BaseShareLayout {

	public MatchShareHolder mMatchShareViewHolder;

	public MatchShareLayout(Context context, TideReplyCallback callback) {
		super(context, callback);
	}

	@Override
	protected View createContentView(ExtendedShareHolder holder) {
		MatchShareHolder matchHolder = (MatchShareHolder) holder;
		View view = mInflater.inflate(R.layout.include_cycle_tide_share_match_content_view, null);
		matchHolder.matchBtn = (ImageView) view.findViewById(R.id.tide_share_match_btn);

		return view;
	}

	@Override
	public BaseViewHolder createViewHolder() {
		mMatchShareViewHolder = new MatchShareHolder(this);
		return mMatchShareViewHolder;
	}
	
	@Override
	protected void setCustomContentView(ExtendedShareHolder holder, TideContent content) {
		// Returns without changes when either argument is not the match type, so a wrong pairing
		// leaves the earlier content in place.
		if (!(holder instanceof MatchShareHolder) || !(content instanceof MatchShare)) {
			return;
		}

		MatchShareHolder matchHolder = (MatchShareHolder) holder;
		MatchShare match = (MatchShare) content;

		matchHolder.nameView.setVisibility(View.GONE);
		matchHolder.actionView.setVisibility(View.VISIBLE);
		matchHolder.priceView.setVisibility(View.VISIBLE);
		matchHolder.linkText.setText("鱼塘");
		matchHolder.spacerView.setVisibility(View.GONE);

		// An empty praise list clears and hides the price view and hides the content view. Unlike
		// the match-over card, the action view stays visible.
		if (match.praises.size() < 1) {
			matchHolder.priceView.setText("");
			matchHolder.priceView.setVisibility(View.GONE);
			matchHolder.contentView.setVisibility(View.GONE);
		} else {
			matchHolder.contentView.setVisibility(View.VISIBLE);
			matchHolder.priceView.setVisibility(View.VISIBLE);
			showPraiseView(matchHolder, match);
		}
		
		matchHolder.matchBtn.setOnClickListener(new MatchMainListener(this, match));
	}
	
}

/*
 * Renders a match share as a tide detail card whose content is one image. createHolder makes a
 * MatchShareHolder and createContentView inflates the match layout into it. bindContent shows the
 * action and praise texts with their counts, labels the type 鱼塘 and wires the image to open the
 * pool screen.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model2.MatchShare;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.heshan.jingwu.app.R;

public class MatchShareItem extends ShareItem {

	public MatchShareHolder holder;
	
	public MatchShareItem(Context context, TideContent TideContent, TideReplyCallback replyCallback) {
		super(context, TideContent, replyCallback);
	}

	@Override
	protected View createContentView(ShareItemHolder holder) {
		MatchShareHolder matchHolder = (MatchShareHolder) holder;
		// The layout is inflated without a parent, so the root's layout attributes are not turned
		// into LayoutParams at this point.
		View view = inflater.inflate(R.layout.include_cycle_tide_share_match_content_view, null);
		matchHolder.imageView = (ImageView) view.findViewById(R.id.tide_share_match_btn);
		return view;
	}
	
	@Override
	public DetailHolder createHolder() {
		return newHolder();
	}
	
	public ShareItemHolder newHolder() {
		holder = new MatchShareHolder(this);
		return holder;
	}
	
	@Override
	protected void bindContent(ShareItemHolder holder) {
		MatchShareHolder matchHolder = (MatchShareHolder) holder;
		MatchShare share = (MatchShare) tide;

		matchHolder.feedText.setVisibility(View.GONE);
		matchHolder.actionText.setVisibility(View.VISIBLE);
		matchHolder.praiseText.setVisibility(View.VISIBLE);
		
		matchHolder.typeText.setText("鱼塘");
		
		bindPraiseCount(matchHolder);
		bindActionCount(matchHolder);
		
		// The listener is replaced on each bind, so the image opens the share that was last bound.
		matchHolder.imageView.setOnClickListener(new MatchShareClickListener(this, share));
	}
	
}

/*
 * Share row for a cupboard tide, built on ShareItem's bind flow. ShareItem.bindView calls
 * createContentView to inflate the content area and store its go-see button in the
 * ShareCupboardHolder. It then calls bindContent, which hides the feed and action counts, shows
 * the summed praise count, sets the type label and wires the button to the bound cupboard.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model2.CupboardTide;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.heshan.jingwu.app.R;

/**
 * Share item for a cupboard tide; shows praise counts and a "go see" button in place of feed and
 * action text.
 */
public class ShareCupboardItem extends ShareItem {
	
	/**
	 * Last holder made by createShareHolder; each createHolder call replaces it.
	 */
	public ShareCupboardHolder holder;
	
	public ShareCupboardItem(Context context, TideContent info, TideReplyCallback cytanix) {
		super(context, info, cytanix);
	}

	@Override
	protected View createContentView(ShareItemHolder holder) {
		// The cast holds because createHolder only returns a ShareCupboardHolder; a holder from
		// another item type throws ClassCastException.
		ShareCupboardHolder cupboardHolder = (ShareCupboardHolder) holder;
		// Inflated with no parent, so the layout's root parameters are not applied until the
		// caller attaches the view.
		View view = inflater.inflate(R.layout.include_cycle_tide_share_cupboard_content_view, null);
		cupboardHolder.goSeeButton = (ImageView) view.findViewById(R.id.tide_share_go_see_btn);
		return view;
	}
	
	@Override
	public DetailHolder createHolder() {
		return createShareHolder();
	}
	
	public ShareItemHolder createShareHolder() {
		holder = new ShareCupboardHolder(this);
		return holder;
	}
	
	@Override
	protected void bindContent(ShareItemHolder holder) {
		ShareCupboardHolder cupboardHolder = (ShareCupboardHolder) holder;
		// Assumes info is a CupboardTide; any other TideContent throws ClassCastException.
		CupboardTide cupboard = (CupboardTide) tide;
		
		cupboardHolder.feedText.setVisibility(View.GONE);
		cupboardHolder.actionText.setVisibility(View.GONE);
		cupboardHolder.praiseText.setVisibility(View.VISIBLE);
		cupboardHolder.typeText.setText("龙舌宴");

		// Runs after praiseText is made visible, so a zero total can still hide it again.
		bindPraiseCount(cupboardHolder);
		
		// A new listener is made on each bind, so the button always opens the cupboard currently
		// bound.
		cupboardHolder.goSeeButton.setOnClickListener(new ShareCupboardClickListener(this, cupboard));
	}
	
}

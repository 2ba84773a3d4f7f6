/*
 * Cupboard variant of the share row: it adds a single button, sets a fixed label in place of a
 * name from the tide, and uses the shared praise line as the boat variant does.
 */
package com.cytanix.app.circle.circletide.layout;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model2.CupboardTide;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.heshan.jingwu.app.R;

public class CupboardShareLayout extends BaseShareLayout {

	public CupboardShareLayout(Context context, TideReplyCallback mCommentAction) {
		super(context, mCommentAction);
	}
	
	/**
	 * Holds the holder from the latest createViewHolder call; each call overwrites it.
	 */
	public CupboardShareHolder mCupboardShareViewHolder;
	
	@Override
	public BaseViewHolder createViewHolder() {
		mCupboardShareViewHolder = new CupboardShareHolder(this);
		return mCupboardShareViewHolder;
	}

	/**
	 * The holder must be a CupboardShareHolder, or the cast throws.
	 */
	@Override
	protected View createContentView(ExtendedShareHolder holder) {
		CupboardShareHolder cupboardHolder = (CupboardShareHolder) holder;
		View linkView = mInflater.inflate(R.layout.include_cycle_tide_share_cupboard_content_view, null);
		cupboardHolder.iconView = (ImageView) linkView.findViewById(R.id.tide_share_go_see_btn);
		return linkView;
	}

	@Override
	protected void setCustomContentView(ExtendedShareHolder holder, TideContent content) {
		if (holder instanceof CupboardShareHolder && content instanceof CupboardTide) {
			CupboardShareHolder cupboardHolder = (CupboardShareHolder) holder;
			final CupboardTide cupboardTide = (CupboardTide) content;
			// The label is fixed text and ignores the tide's own fields.
			cupboardHolder.linkText.setText("龙舌宴");
			
			cupboardHolder.nameView.setVisibility(View.GONE);
			cupboardHolder.timeView.setVisibility(View.VISIBLE);
			cupboardHolder.priceView.setVisibility(View.VISIBLE);

			cupboardHolder.spacerView.setVisibility(View.GONE);
			
			// With no praises, the count and the praise line are hidden; otherwise showPraiseView
			// fills both.
			if (cupboardTide.praises.size() < 1) {
				cupboardHolder.priceView.setText("");
				cupboardHolder.priceView.setVisibility(View.GONE);
				cupboardHolder.contentView.setVisibility(View.GONE);
			} else {
				cupboardHolder.contentView.setVisibility(View.VISIBLE);
				cupboardHolder.priceView.setVisibility(View.VISIBLE);
				showPraiseView(cupboardHolder, cupboardTide);
			}
			
			// A new listener on each bind captures this row's tide.
			cupboardHolder.iconView.setOnClickListener(new CupboardOpenListener(this, cupboardTide));
		}
	}
}

/*
 * Share row for a shop tide. ShareItem.bindView first calls createContentView, which inflates a
 * four-column MeasureGridView and attaches a new ShopToolAdapter stored in the ToolGridHolder. It
 * then calls bindContent, which hides the feed and action counts, shows the praise sum, sets the
 * type label and hands the shop's items to that adapter.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.content.Context;
import android.view.View;

import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.widget.gridview.MeasureGridView;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model2.ShopShare;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.heshan.jingwu.app.R;

/**
 * Share item listing shop entries in a four-column grid.
 */
public class ShopShareItem extends ShareItem {
	
	/**
	 * Cell width for four columns: screen width minus 16dp padding and three 4dp gaps, divided by
	 * 4; e.g. a 360px screen at density 1 gives (360 - 16 - 12) / 4 = 83.
	 */
	final int itemWidth = (int) ((DeviceUtil.getScreenWidth() - DeviceUtil.dip2px(16) - DeviceUtil.dip2px(4) * 3) / 4);

	public ShopShareItem(Context context, TideContent tide, TideReplyCallback callback) {
		super(context, tide, callback);
	}

	@Override
	protected View createContentView(ShareItemHolder holder) {
		// The holder must be the ToolGridHolder built by newHolder; any other holder throws
		// ClassCastException.
		ToolGridHolder mHolder = (ToolGridHolder) holder;
		View view = inflater.inflate(R.layout.include_cycle_tide_share_shop_content_view, null);
		mHolder.grid = (MeasureGridView) view.findViewById(R.id.cycle_tide_share_shop_gv);
		mHolder.grid.setImageNumColumns(4);
		// A new grid adapter is created each time the content view is rebuilt, so bindContent must
		// run after it to refill items.
		mHolder.adapter = new ShopToolAdapter(this, context);
		mHolder.grid.setAdapter(mHolder.adapter);
		return view;
	}

	@Override
	public DetailHolder createHolder() {
		return newHolder();
	}

	public ShareItemHolder newHolder() {
		holder = new ToolGridHolder(this);
		return holder;
	}
	
	/**
	 * Last holder built by newHolder; each createHolder call replaces it.
	 */
	public ToolGridHolder holder;

	@Override
	protected void bindContent(ShareItemHolder holder) {
		ToolGridHolder mHolder = (ToolGridHolder) holder;
		// Throws ClassCastException unless the tide is a ShopShare.
		ShopShare shop = (ShopShare) tide;
		mHolder.feedText.setVisibility(View.GONE);
		mHolder.actionText.setVisibility(View.GONE);
		// Made visible before bindPraiseCount, which hides it again when the total is 0.
		mHolder.praiseText.setVisibility(View.VISIBLE);
		mHolder.typeText.setText("商城");
		bindPraiseCount(mHolder);
		// Items are set after the grid adapter exists; createContentView runs earlier in bindView.
		mHolder.adapter.setItems(shop.shopItems);
	}
}

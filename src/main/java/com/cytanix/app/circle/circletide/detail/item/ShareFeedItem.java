/*
 * Renders a row of account icons from a list of FeedItem entries. createHolder makes a FeedHolder,
 * and createView inflates the row and stores its FixLinearLayout container in that holder.
 * bindView then rebuilds the container's children from the items list, one inflated icon cell per
 * entry, each cell sized by the iconSize computed once in the constructor.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DeviceUtil;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model.FeedItem;
import com.cytanix.app.widgets.FixLinearLayout;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * Row that shows one account icon per feed item, with a count badge.
 */
public class ShareFeedItem extends DetailItem {
	/**
	 * The constructor replaces this list with its argument, so the empty list is only a default;
	 * bindView iterates whatever list is stored here at bind time.
	 */
	public ArrayList<FeedItem> items = new ArrayList<FeedItem>();
	
	private final int iconSize;
	/**
	 * Set by createHolder; bindView works on the holder it is given, not on this field.
	 */
	private FeedHolder holder;
	
	public ShareFeedItem(Context context, TideReplyCallback cytanix, ArrayList<FeedItem> items) {
		super(context, cytanix);
		this.items = items;
		// 40dp converted to pixels once, used for both cell width and height.
		iconSize = (int) DeviceUtil.dip2px(40F);
	}

	@Override
	public View createView(DetailHolder h) {
		// Only a FeedHolder from createHolder fits this cast; any other holder throws
		// ClassCastException.
		FeedHolder holder = (FeedHolder) h;
		
		View view = inflater.inflate(R.layout.listitem_cycle_tide_share_detail_feed_view, null);
		
		holder.feedContainer = (FixLinearLayout) view.findViewById(R.id.cycle_tide_share_detail_feed_llyt);
		
		return view;
	}

	@Override
	public DetailHolder createHolder() {
		this.holder = new FeedHolder(this);
		return this.holder;
	}

	@Override
	public void bindView(DetailHolder viewHolder, int position) {
		FeedHolder holder = (FeedHolder) viewHolder;
		
		// Clears icons left from an earlier bind, because rows are rebuilt from items on every
		// bind.
		holder.feedContainer.removeAllViews();
		holder.feedContainer.setCellWidth(iconSize);
		holder.feedContainer.setCellHeight(iconSize);
		
		for (FeedItem item : items) {
			FrameLayout icon = (FrameLayout) View.inflate(context, R.layout.include_cycle_detail_usericon, null);
			ImageView iv = (ImageView) icon.findViewById(R.id.usericon_iv);
			TextView tv = (TextView) icon.findViewById(R.id.usericon_tv);
			long code = item.accountCode;
			int count = item.count;
			// Each cell starts with the badge hidden, so counts of 0 or 1 show only the icon.
			tv.setVisibility(View.GONE);
			// The badge appears only for counts above 1; counts above 99 read "99+", so 150 shows
			// "99+" and 7 shows "7".
			if (count > 1) {
				tv.setVisibility(View.VISIBLE);
				if (count > 99) {
					tv.setText("99+");
				} else {
					tv.setText(count + "");
				}
			}
			// The icon is loaded by account code, with ic_default given as the default resource.
			CytanixApp.getInfoLoader().setIcon(iv, code, R.drawable.ic_default);
			holder.feedContainer.addView(icon);
		}
	}

}

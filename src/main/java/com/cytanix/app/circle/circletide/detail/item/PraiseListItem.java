/*
 * Detail row that shows the praise list as a grid of cells. createHolder makes the holder,
 * createView inflates the row and stores its grid layout, and bindView rebuilds one avatar cell
 * per praiser, each with its count badge.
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
 * Detail row that shows everyone who praised a tide as a grid of 40dp avatars.
 */
public class PraiseListItem extends DetailItem {
	
	/**
	 * Public, so other code can swap the list; bindView reads whatever it holds at bind time.
	 */
	public ArrayList<FeedItem> praisers = new ArrayList<FeedItem>();

	/**
	 * Last holder from createHolder; bindView uses the one passed in.
	 */
	private PraiseHolder holder;
	private final int iconSize;
	
	public PraiseListItem(Context context, TideReplyCallback callback, ArrayList<FeedItem> praiserList) {
		super(context, callback);
		// Replaces the empty default list; the caller's list is kept by reference, so later
		// changes to it show up on the next bind.
		this.praisers = praiserList;
		// Computed once so every cell uses the same square size.
		iconSize = (int) DeviceUtil.dip2px(40);
	}
	
	@Override
	public View createView(DetailHolder explorerHolder) {
		PraiseHolder holder = (PraiseHolder) explorerHolder;
		
		View view = inflater.inflate(R.layout.listitem_cycle_tide_share_detail_praise_view, null);
		holder.praiseLayout = (FixLinearLayout) view.findViewById(R.id.cycle_tide_share_detail_praise_llyt);
		return view;
	}
	
	@Override
	public DetailHolder createHolder() {
		holder = new PraiseHolder(this);
		return holder;
	}

	@Override
	public void bindView(DetailHolder contentHolder, int position) {
		PraiseHolder holder = (PraiseHolder) contentHolder;
		// Cells are rebuilt from scratch on each bind; without clearing, rebinding would append
		// duplicate avatars.
		holder.praiseLayout.removeAllViews();
		// The cell size is set on every bind, before any cells are added.
		holder.praiseLayout.setCellWidth(iconSize);
		holder.praiseLayout.setCellHeight(iconSize);
		for (FeedItem item : this.praisers) {
			// A new cell is inflated for each praiser on every bind, and no cell is reused.
			FrameLayout layout = (FrameLayout) FrameLayout.inflate(context, R.layout.include_cycle_detail_usericon, null);
			ImageView users = (ImageView) layout.findViewById(R.id.usericon_iv);
			TextView praiseCount = (TextView) layout.findViewById(R.id.usericon_tv);
			// Each FeedItem supplies the account for the avatar and the count for the badge.
			long accountCode = item.accountCode;
			int count = item.count;
			// Hidden first, so a cell shows a badge only when the check below turns it on.
			praiseCount.setVisibility(View.GONE);
			// A count of 0 or 1 shows no badge; counts above 99 are capped, e.g. 150 shows "99+",
			// 42 shows "42".
			if (count > 1) {
				praiseCount.setVisibility(View.VISIBLE);
				if (count > 99) {
					praiseCount.setText("99+");
				} else {
					praiseCount.setText(count + "");
				}
			}
			CytanixApp.getInfoLoader().setIcon(users, accountCode, R.drawable.ic_default);
			// Cells are added in the same order as the list.
			holder.praiseLayout.addView(layout);
		}
	}
}

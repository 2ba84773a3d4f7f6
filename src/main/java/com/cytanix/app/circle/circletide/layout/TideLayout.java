/*
 * Row layout for a tide post. createViewHolder stores a TideHolder in a field, and getItemView
 * inflates the row and wires views and adapters into that same stored holder. handleContentView
 * then binds a TideShare to it: boat icons, a frame image, a paper title, a five-column tool grid,
 * a fish record list and shared click listeners. getItemView therefore needs createViewHolder to
 * have been called first on the same layout.
 */
package com.cytanix.app.circle.circletide.layout;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.widget.gridview.MeasureGridView;
import cn.cytanix.nemo.util.widget.listview.MeasureListView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.comment.WaveFishAdapter;
import com.cytanix.app.circle.circletide.model2.TideItem;
import com.cytanix.app.circle.circletide.model2.TideShare;
import com.cytanix.heshan.jingwu.app.R;

public class TideLayout extends BaseLayout {

	/**
	 * Set by createViewHolder and filled by getItemView; each new holder replaces the previous
	 * reference.
	 */
	private TideHolder mTideViewHolder;

	public TideLayout(Context context, TideReplyCallback replyCallback) {
		super(context, replyCallback);
	}

	@Override
	public BaseViewHolder createViewHolder() {
		mTideViewHolder = new TideHolder(this);
		return mTideViewHolder;
	}

	@Override
	public View getItemView(BaseViewHolder viewHolder) {
		// The holder argument is not read; views go into mTideViewHolder, so that field must point
		// at the holder being set up.
		View view = mInflater.inflate(R.layout.listitem_cycle_tide, null);

		// view
		mTideViewHolder.rootView = view.findViewById(R.id.cycle_tide_tide_total_view);
		mTideViewHolder.avatarView = (ImageView) view.findViewById(R.id.cycle_tide_boat_0_iv);
		mTideViewHolder.headView = (ImageView) view.findViewById(R.id.cycle_tide_boat_1_iv);
		mTideViewHolder.backgroundView = (ImageView) view.findViewById(R.id.cycle_tide_boat_2_iv);
		mTideViewHolder.starView = (ImageView) view.findViewById(R.id.cycle_tide_boat_3_iv);
		mTideViewHolder.crownView = (ImageView) view.findViewById(R.id.cycle_tide_boat_4_iv);
		mTideViewHolder.badgeView = (ImageView) view.findViewById(R.id.cycle_tide_boat_5_iv);
		mTideViewHolder.shadowView = (ImageView) view.findViewById(R.id.cycle_tide_boat_6_iv);
		mTideViewHolder.flagView = (ImageView) view.findViewById(R.id.cycle_tide_boat_7_iv);
		
		mTideViewHolder.frameView = (ImageView) view.findViewById(R.id.cycle_tide_tide_grap_iv);
		mTideViewHolder.dividerView = view.findViewById(R.id.cycle_tide_tide_paper_view);
		mTideViewHolder.shareIcon = (ImageView) view.findViewById(R.id.cycle_tide_tide_paper_iv);
		mTideViewHolder.titleView6 = (TextView) view.findViewById(R.id.cycle_tide_tide_paper_tv);
		mTideViewHolder.leftView = view.findViewById(R.id.cycle_tide_tide_paper_empty_view);
		mTideViewHolder.rightView = view.findViewById(R.id.cycle_tide_item_tools_view);
		mTideViewHolder.toolGrid = (MeasureGridView) view.findViewById(R.id.cycle_tide_item_tools_gv);
		mTideViewHolder.footerView = view.findViewById(R.id.cycle_tide_tide_tools_fish_detail_view);
		
		mTideViewHolder.toolList = (MeasureListView) view.findViewById(R.id.cycle_tide_tide_tools_fish_lv);
		mTideViewHolder.countView = (TextView) view.findViewById(R.id.cycle_tide_tide_tools_fish_more_tv);
		
		// adapter
		mTideViewHolder.toolGrid.setNumColumns(5);
		mTideViewHolder.toolAdapter = new TideToolAdapter(this, mContext);
		mTideViewHolder.toolGrid.setAdapter(mTideViewHolder.toolAdapter);
		
		mTideViewHolder.extraData = new WaveFishAdapter(mContext);
		mTideViewHolder.toolList.setAdapter(mTideViewHolder.extraData);
		
		return view;
	}

	@Override
	public void handleContentView(BaseViewHolder viewHolder, int position, TideItem item) {
		// Only a TideHolder paired with a TideShare is bound; any other combination returns and
		// leaves the views unchanged.
		if (!(viewHolder instanceof TideHolder) || !(item instanceof TideShare)) {
			return;
		}

		TideHolder holder = (TideHolder) viewHolder;
		TideShare share = (TideShare) item;
		
		changeBoatShow(holder, share);
		// A null tideInfo removes the frame; a disabled one keeps its layout space but is
		// invisible and not clickable.
		if (share.tideInfo == null) {
			holder.frameView.setVisibility(View.GONE);
		} else {
			holder.frameView.setVisibility(View.VISIBLE);
			// The icon is set before the enable check, so a disabled frame still holds the current
			// icon while it is hidden.
			holder.frameView.setImageResource(share.tideInfo.getIconRes());

			if (share.tideInfo.enable) {
				holder.frameView.setEnabled(true);
				holder.frameView.setVisibility(View.VISIBLE);
			} else {
				holder.frameView.setVisibility(View.INVISIBLE);
				holder.frameView.setEnabled(false);
			}
		}
		
		// A tideId of 0 shows the empty placeholder instead of the paper row; any other id loads
		// its title and icon through the info loader.
		if (share.tideId == 0) {
			holder.dividerView.setVisibility(View.GONE);
			holder.leftView.setVisibility(View.VISIBLE);
		} else {
			holder.dividerView.setVisibility(View.VISIBLE);
			holder.leftView.setVisibility(View.GONE);
			
			CytanixApp.getInfoLoader().setPaperTitle(holder.titleView6, holder.shareIcon, share.mainCode, share.tideId);
		}
		
		// An empty count list hides the tools area; otherwise the grid adapter gets the items.
		if (share.countItems.size() < 1) {
			holder.rightView.setVisibility(View.GONE);
		} else {
			holder.rightView.setVisibility(View.VISIBLE);
			holder.toolAdapter.setItems(share.countItems);
		}
		
		if (share.records.size() < 1) {
			holder.footerView.setVisibility(View.GONE);
		} else {
			holder.footerView.setVisibility(View.VISIBLE);
			holder.extraData.setFishes(share.records);
			
			// The more link appears only above 15 records: 16 records show it, 15 hide it.
			if (share.records.size() > 15) {
				holder.countView.setVisibility(View.VISIBLE);
			} else {
				holder.countView.setVisibility(View.GONE);
			}
		}
		
		// One listener instance serves six views, including the whole row, and it is rebuilt on
		// each bind so it refers to the current share.
		TideActionClickListener l = new TideActionClickListener(this, share);
		holder.dividerView.setOnClickListener(l);
		holder.frameView.setOnClickListener(l);
		holder.countView.setOnClickListener(l);
		
		holder.rightView.setOnClickListener(l);
		holder.footerView.setOnClickListener(l);
		holder.rootView.setOnClickListener(l);
		
		// Taps on the tool grid go to a separate item listener bound to the same share.
		TideItemClickListener itemListener = new TideItemClickListener(this, share);
		holder.toolGrid.setOnItemClickListener(itemListener);
	}

	/**
	 * Shows eight boat images when actionItems has any entries, each taking the icon of the entry
	 * at the same index, 0 to 7. When the list is not empty it must hold at least eight entries,
	 * or get throws IndexOutOfBoundsException. An empty list hides all eight images.
	 */
	private void changeBoatShow(TideHolder holder, TideShare share) {
		if (share.actionItems.size() > 0) {
			holder.avatarView.setVisibility(View.VISIBLE);
			holder.headView.setVisibility(View.VISIBLE);
			holder.backgroundView.setVisibility(View.VISIBLE);
			holder.starView.setVisibility(View.VISIBLE);
			holder.crownView.setVisibility(View.VISIBLE);
			holder.badgeView.setVisibility(View.VISIBLE);
			holder.shadowView.setVisibility(View.VISIBLE);
			holder.flagView.setVisibility(View.VISIBLE);
			
			holder.avatarView.setImageResource(share.actionItems.get(0).getIconRes());
			holder.headView.setImageResource(share.actionItems.get(1).getIconRes());
			holder.backgroundView.setImageResource(share.actionItems.get(2).getIconRes());
			holder.starView.setImageResource(share.actionItems.get(3).getIconRes());
			holder.crownView.setImageResource(share.actionItems.get(4).getIconRes());
			holder.badgeView.setImageResource(share.actionItems.get(5).getIconRes());
			holder.shadowView.setImageResource(share.actionItems.get(6).getIconRes());
			holder.flagView.setImageResource(share.actionItems.get(7).getIconRes());
		} else {
			holder.avatarView.setVisibility(View.GONE);
			holder.headView.setVisibility(View.GONE);
			holder.backgroundView.setVisibility(View.GONE);
			holder.starView.setVisibility(View.GONE);
			holder.crownView.setVisibility(View.GONE);
			holder.badgeView.setVisibility(View.GONE);
			holder.shadowView.setVisibility(View.GONE);
			holder.flagView.setVisibility(View.GONE);
		}
	}

}

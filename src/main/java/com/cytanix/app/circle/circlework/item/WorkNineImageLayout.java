/*
 * Renders broadcast entries as an expandable text block plus either one sized image or a grid of
 * two or three columns, with an optional location line. Each flag item of the entry is turned into
 * a ChatBaseData that the adapter, thumbnail URIs and click listeners share. getViewHolder must
 * run before getItemView, because getItemView fills mOriginalNineImgHolder. getMainView is a
 * protected hook, so a subclass can inflate a different layout that has the same view ids.
 * Expand/collapse state lives in mCollapsedStatus, keyed by list position, so it outlives view
 * recycling.
 */
package com.cytanix.app.circle.circlework.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.logic.base.LockInfo;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.widget.gridview.MeasureGridView;

import com.cytanix.app.chat.message.ChatBaseData;
import com.cytanix.app.circle.circlerank.data.RankBroadcast;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankFlags;
import com.cytanix.app.widgets.ExpandableTextView;
import com.cytanix.app.widgets.imageloader.ThumbUris;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

public class WorkNineImageLayout extends CircleWorkBaseLayout {
	
	protected NineImageViewHolder mOriginalNineImgHolder;
	protected int mType;
	
	/**
	 * Shows a stub drawable while loading, caches decoded bitmaps in memory and downsamples by
	 * integer factors.
	 */
	DisplayImageOptions mOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.ic_image_loading).cacheInMemory().imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
	/**
	 * For a 1080 px screen: 1080 * 2 / 3 / 3 = 240 px per cell.
	 */
	final int mItemWidth = DeviceUtil.getScreenWidth() * 2 / 3 / 3; // 1/3宽
	/**
	 * If dip2px(2) returns 6, then 6 * 2 + 240 * 3 = 732 px: three cells and two gaps.
	 */
	private final int mThreeItemWidth = (int) (DeviceUtil.dip2px(2) * 2 + mItemWidth * 3); // 最大为3个图宽+间隔
	/**
	 * With the same numbers, 6 + 240 * 2 = 486 px: two cells and one gap.
	 */
	private final int mTwoItemWidth = (int) (DeviceUtil.dip2px(2) + mItemWidth * 2); // 最大为2个图宽+间隔
	
	/**
	 * Passed to ExpandableTextView with the row position, so that a recycled view restores the
	 * expanded or collapsed state of the row it now shows.
	 */
	private final SparseBooleanArray mCollapsedStatus;

	public WorkNineImageLayout(Context context) {
		super(context);
		
		mCollapsedStatus = new SparseBooleanArray();
	}

	@Override
	public View getItemView() {
		View convertView = getMainView();
		
		mOriginalNineImgHolder.content6 = (ExpandableTextView) convertView.findViewById(R.id.cycle_showmore_tv);
		mOriginalNineImgHolder.image = (ImageView) convertView.findViewById(R.id.cycle_item_image);
		mOriginalNineImgHolder.gridView = (MeasureGridView) convertView.findViewById(R.id.cycle_item_moreimage_gv);
		mOriginalNineImgHolder.locationView = (TextView) convertView.findViewById(R.id.cycle_location_tv);
		
		// The single image may be at most three cells wide and up to three times that tall.
		mOriginalNineImgHolder.image.setMaxWidth(mThreeItemWidth);
		mOriginalNineImgHolder.image.setMaxHeight(mThreeItemWidth * 3);
		
		// Each inflated row owns its own adapter, and handleContentView later feeds it that row's
		// items.
		mOriginalNineImgHolder.nineImageAdapter = new NineImageAdapter(WorkNineImageLayout.this, mActivity);
		mOriginalNineImgHolder.gridView.setAdapter(mOriginalNineImgHolder.nineImageAdapter);
		
		mOriginalNineImgHolder.content = mOriginalNineImgHolder.entityView = (TextView) convertView.findViewById(R.id.entity_tv);

		return convertView;
	}

	protected View getMainView() {
		return View.inflate(mActivity, R.layout.listitem_work_original_nineimage, null);
	}
	
	@Override
	public com.cytanix.app.circle.circlerank.layout.ViewHolder getViewHolder() {
		mOriginalNineImgHolder = new NineImageViewHolder(this);
		
		return mOriginalNineImgHolder;
	}
	
	@Override
	public void handleContentView(com.cytanix.app.circle.circlerank.layout.ViewHolder holder, int position,
			RankEntry entry) {
		// A mismatched holder or entry returns before the base binding runs, so the row keeps
		// whatever it showed before.
		if (!(holder instanceof NineImageViewHolder) || !(entry instanceof RankBroadcast)) {
			return;
		}
		
		NineImageViewHolder nineHolder = (NineImageViewHolder) holder;
		
		super.handleContentView(nineHolder, position, entry);
		
		RankBroadcast rankEntry = (RankBroadcast) entry;
		
		// Hidden first, so an entry without text doesn't leave a recycled row's text visible.
		nineHolder.content6.setVisibility(View.GONE);
		
		if (!TextUtils.isEmpty(rankEntry.content)) {
			nineHolder.content6.setVisibility(View.VISIBLE);
			nineHolder.content6.setText(rankEntry.content, mCollapsedStatus, position);
		}
		
		// 信息子项
		if (entry.flagItems.size() > 0) {
			ArrayList<ChatBaseData> items = new ArrayList<ChatBaseData>();
			for (RankFlags rankFlags : entry.flagItems) {
				ChatBaseData baseData = new ChatBaseData();
				baseData.itemBytes = rankFlags.data;
				baseData.itemKey = entry.rawTime;
				baseData.itemExtraA = entry.createCode;
				baseData.itemExtraB = 1;
				baseData.itemFlagB = 0;
				baseData.itemFlagA = rankEntry.cycle;
				baseData.isLocked = rankFlags.visible;
				baseData.isHidden = rankFlags.pinned;
				// roomKey is 1 when isLocked, else 2 when isHidden, else 0. For example,
				// visible=false and pinned=true gives 2.
				baseData.roomKey = baseData.isLocked ? 1 : (baseData.isHidden ? 2 : 0);
				
				items.add(baseData);
			}
			
			// Exactly one item uses the standalone ImageView instead of the grid.
			if (items.size() == 1) {
				nineHolder.gridView.setVisibility(View.GONE);
				nineHolder.image.setVisibility(View.VISIBLE);
				
				LockInfo lockInfo = new LockInfo();
				lockInfo.setData(items.get(0).itemBytes);
				
				ViewGroup.LayoutParams p = nineHolder.image.getLayoutParams();
				
				// The item's bytes are parsed into a LockInfo. When both flagX and flagY are
				// non-zero, the view is sized in proportion to them.
				if (lockInfo.flagX != 0 && lockInfo.flagY != 0) {
					// Taking mThreeItemWidth = 732: flagX 400 and flagY 300 give width 732 * 300 /
					// 400 = 549 and height 732. In the other branch, flagX 300 and flagY 400 give
					// width 732 and height 549.
					if (lockInfo.flagX > lockInfo.flagY) {
						p.width = (int) ((float) mThreeItemWidth * lockInfo.flagY / lockInfo.flagX);
						p.height = mThreeItemWidth;
						nineHolder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
					} else {
						p.width = mThreeItemWidth;
						p.height = (int) ((float) mThreeItemWidth * lockInfo.flagX / lockInfo.flagY);
						nineHolder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
					}
				} else {
					// A zero in either value gives no ratio, so a square cell is used and the
					// image is center-cropped to fill it.
					p.height = mThreeItemWidth;
					p.width = mThreeItemWidth;
					nineHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				}
				
				nineHolder.image.setLayoutParams(p);
				
				// Index 0 of the single item is requested as its thumbnail, with the shared
				// loading options.
				ImageLoader.getInstance().displayImage(ThumbUris.mediaThumbUri(items.get(0), 0), nineHolder.image, mOptions, new SimpleImageLoadingListener());
				// A fresh listener per bind captures this row's item list.
				nineHolder.image.setOnClickListener(new NineImageClickListener(this, items));
			} else {
				nineHolder.image.setVisibility(View.GONE);
				nineHolder.gridView.setVisibility(View.VISIBLE);
				nineHolder.nineImageAdapter.setData(items);
				// Counts of 2 or 4 use two columns, narrowed to mTwoItemWidth so four images form
				// a 2x2 block. Every other count uses three columns.
				if (items.size() == 4 || items.size() == 2) {
					nineHolder.gridView.setImageNumColumns(2);
					
					ViewGroup.LayoutParams params = nineHolder.gridView.getLayoutParams();
					params.height = ViewGroup.LayoutParams.MATCH_PARENT;
					params.width = mTwoItemWidth;
					nineHolder.gridView.setLayoutParams(params);
				} else {
					nineHolder.gridView.setImageNumColumns(3);
					
					ViewGroup.LayoutParams params = nineHolder.gridView.getLayoutParams();
					params.height = ViewGroup.LayoutParams.MATCH_PARENT;
					params.width = mThreeItemWidth;
					nineHolder.gridView.setLayoutParams(params);
				}
				// Refresh runs after the column count and width are set, so the grid lays out with
				// the new settings.
				nineHolder.nineImageAdapter.refresh();
				// The listener gets the items and the creator code captured at bind time.
				nineHolder.gridView.setOnItemClickListener(new NineImageItemClickListener(this, items, rankEntry.createCode));
			}
		} else {
			// With no flag items, neither the image nor the grid is shown.
			nineHolder.image.setVisibility(View.GONE);
			nineHolder.gridView.setVisibility(View.GONE);
		}
		
		// The entry's text field fills the location line and is hidden when empty or null.
		if (!TextUtils.isEmpty(entry.text)) {
			nineHolder.locationView.setVisibility(View.VISIBLE);
			nineHolder.locationView.setText(entry.text);
		} else {
			nineHolder.locationView.setVisibility(View.GONE);
		}
		
		holder.imageView.setVisibility(View.VISIBLE);
		setActionView(nineHolder, rankEntry);
		setCommentView(nineHolder, rankEntry);
	}
	
	@Override
	public void setType(int layoutType) {
		mType = layoutType;
	}

}

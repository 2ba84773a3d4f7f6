/*
 * Binds RankBroadcast entries into a row that shows the text, then either one cover image or a
 * thumbnail grid built from the entry's flagItems, then an optional location line. The constructor
 * derives cell and grid widths from the screen width once. getViewHolder creates the holder,
 * getItemView inflates the row and wires that holder's views and its own grid adapter, and
 * handleContentView fills a holder for one entry.
 */
package com.cytanix.app.circle.circlerank.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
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

public class OriginalNineImgLayout implements ItemLayout {

	protected Context mContext;
	protected OriginalNineImgViewHolder mOriginalNineImgHolder;
	private final SparseBooleanArray mCollapsedStatus;
	/**
	 * One grid cell, a third of two thirds of the screen in integer math: a 1080 px screen gives
	 * 1080 * 2 = 2160, / 3 = 720, / 3 = 240.
	 */
	final int mItemWidth;
	/**
	 * Read by getMainView, which inflates a row only for 0 or 1, so setType must pass one of these
	 * before getItemView.
	 */
	protected int mType;
	/**
	 * Three cells plus two 2 dp gaps; with 240 px cells and a 6 px gap, 720 + 12 = 732. The
	 * two-column width below is two cells plus one gap, 486 with the same numbers.
	 */
	private final int mThreeItemWidth;
	private final int mTwoItemWidth;
	
	DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
	.showImageOnLoading(R.drawable.ic_image_loading) // 设置图片下载期间显示的图片
	.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
	.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
	.build(); // 构建完成
	
	public OriginalNineImgLayout(Context context) {
		this.mContext = context;
		float imgSpace = DeviceUtil.dip2px(2);
		mItemWidth = DeviceUtil.getScreenWidth() * 2/3 / 3;
		mThreeItemWidth = (int) (mItemWidth * 3 + 2 * imgSpace);
		mTwoItemWidth = (int) (mItemWidth * 2 + imgSpace);
		mCollapsedStatus = new SparseBooleanArray();
	}
	
	@Override
	public View getItemView() {
		View mainView = getMainView();
		
		mOriginalNineImgHolder.contentView = (ExpandableTextView) mainView.findViewById(R.id.cycle_showmore_tv);
		mOriginalNineImgHolder.coverView = (ImageView) mainView.findViewById(R.id.cycle_item_image);
		mOriginalNineImgHolder.gridView = (MeasureGridView) mainView.findViewById(R.id.cycle_item_moreimage_gv);
		mOriginalNineImgHolder.locationView = (TextView) mainView.findViewById(R.id.cycle_location_tv);
		mOriginalNineImgHolder.coverView.setMaxWidth(mThreeItemWidth);
		mOriginalNineImgHolder.coverView.setMaxHeight(mThreeItemWidth * 3); //不让图片超过3张图的宽度的3倍
		mOriginalNineImgHolder.adapter = new OriginalNineImgAdapter(this, mContext);
		mOriginalNineImgHolder.gridView.setAdapter(mOriginalNineImgHolder.adapter);
		return mainView;
	}
	
	protected View getMainView() {
		View view = null;
		if (mType == 0) view = View.inflate(mContext, R.layout.listitem_cycle_original_nineimage, null);
		else if (mType == 1) view = View.inflate(mContext, R.layout.listitem_cycle_original_nineimage_detail, null);
		return view;
	}

	@Override
	public ViewHolder getViewHolder() {
		mOriginalNineImgHolder = new OriginalNineImgViewHolder(this);
		return mOriginalNineImgHolder;
	}

	@Override
	public void handleContentView(ViewHolder holder, int position, RankEntry item) {
		if (!(holder instanceof OriginalNineImgViewHolder) || !(item instanceof RankBroadcast)) return;
		OriginalNineImgViewHolder pHolder = (OriginalNineImgViewHolder) holder;
		RankBroadcast data = (RankBroadcast) item;
		// Hidden first so a reused row does not keep an earlier entry's text when this one has
		// none.
		pHolder.contentView.setVisibility(View.GONE);
		if (!TextUtils.isEmpty(data.content)) {
			pHolder.contentView.setVisibility(View.VISIBLE);
			pHolder.contentView.setText(data.content, mCollapsedStatus, position);
		}
		if (item.flagItems.size() > 0) {
			ArrayList<ChatBaseData> list = new ArrayList<ChatBaseData>();
			for (RankFlags media : item.flagItems) {
				ChatBaseData chatData = new ChatBaseData();
				chatData.itemBytes = media.data;
				chatData.itemKey = item.rawTime;
				chatData.itemExtraA = item.createCode;
				chatData.itemExtraB = 1;
				chatData.itemFlagB = 0;
				chatData.itemFlagA = data.cycle;
				chatData.isLocked = media.visible;
				chatData.isHidden = media.pinned;
				// isLocked is tested first: isLocked gives 1 even when isHidden is also set,
				// isHidden alone gives 2, and neither gives 0.
				chatData.roomKey = chatData.isLocked ? 1 : chatData.isHidden ? 2 : 0;
				list.add(chatData);
			}
			
			// Exactly one image goes in the cover view, sized from its own dimensions; two or more
			// go in the grid.
			if (list.size() == 1) {
				pHolder.gridView.setVisibility(View.GONE);
				pHolder.coverView.setVisibility(View.VISIBLE);
				
				LockInfo info = new LockInfo();
				info.setData(list.get(0).itemBytes);
				android.view.ViewGroup.LayoutParams params = pHolder.coverView.getLayoutParams();
				// A zero in either value leaves no usable ratio for the scaling below, so the
				// cover becomes a cropped square of the three-column width.
				if (info.flagX == 0 || info.flagY == 0) {
					params.height = mThreeItemWidth;
					params.width = mThreeItemWidth;
					pHolder.coverView.setScaleType(ScaleType.CENTER_CROP);
				} else {
					// The width is scaled by flagY / flagX while the height stays at the
					// three-column width: with 732, flagX 400 and flagY 300, width = 732 * 300 /
					// 400 = 549.
					if (info.flagX > info.flagY) {
						params.width = (int) ((float) mThreeItemWidth * info.flagY / info.flagX);
						params.height = mThreeItemWidth;
						pHolder.coverView.setScaleType(ScaleType.FIT_CENTER);
					} else {
						params.width = mThreeItemWidth;
						params.height = (int) ((float) mThreeItemWidth * info.flagX / info.flagY);
						pHolder.coverView.setScaleType(ScaleType.FIT_CENTER);
					}
				}
				pHolder.coverView.setLayoutParams(params);
				
				String uri = ThumbUris.mediaThumbUri(list.get(0), 0);
				ImageLoader.getInstance().displayImage(uri,
						pHolder.coverView, mOptions, new SimpleImageLoadingListener());
				
				pHolder.coverView.setOnClickListener(new OriginalNineImgClickListener(this, list));
			} else {
				pHolder.coverView.setVisibility(View.GONE);
				pHolder.gridView.setVisibility(View.VISIBLE);
				
				pHolder.adapter.setItems(list);
				// Two or four images use two columns at the narrower width, so four form a 2 x 2
				// block; any other count of two or more uses three columns.
				if (list.size() == 4 || list.size() == 2) {
					pHolder.gridView.setImageNumColumns(2);
					LayoutParams params = pHolder.gridView.getLayoutParams();
					params.height = LayoutParams.MATCH_PARENT;
					params.width = mTwoItemWidth;
					pHolder.gridView.setLayoutParams(params);
				} else {
					pHolder.gridView.setImageNumColumns(3);
					LayoutParams params = pHolder.gridView.getLayoutParams();
					params.height = LayoutParams.MATCH_PARENT;
					params.width = mThreeItemWidth;
					pHolder.gridView.setLayoutParams(params);
				}
				pHolder.adapter.refresh();
				
				pHolder.gridView.setOnItemClickListener(
						new OriginalNineImgItemClickListener(this, list, data.createCode));
			}
		} else {
			// With no flag items both image views are hidden, so a reused row shows no earlier
			// images.
			pHolder.coverView.setVisibility(View.GONE);
			pHolder.gridView.setVisibility(View.GONE);
		}
		
		if (!TextUtils.isEmpty(item.text)) {
			pHolder.locationView.setVisibility(View.VISIBLE);
			pHolder.locationView.setText(item.text);
		} else {
			pHolder.locationView.setVisibility(View.GONE);
		}
	}

	@Override
	public void setType(int type) {
		mType = type;
	}

}

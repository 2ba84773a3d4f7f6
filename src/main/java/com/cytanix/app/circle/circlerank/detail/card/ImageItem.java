/*
 * Binds the body of a broadcast entry: its text, an optional location line and its pictures. Each
 * flag item of the entry becomes a ChatBaseData. One picture is shown alone, sized from the height
 * and width packed in its bytes, while two or more go to a grid backed by NineImageAdapter with
 * two or three columns. All sizes derive from one cell width computed in the constructor and
 * shared with the adapter, and taps on either view open PicturePreviewActivity with the whole
 * list.
 */
package com.cytanix.app.circle.circlerank.detail.card;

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

/**
 * 文本、图片与位置
 */
public class ImageItem extends BaseItem {

	/** 内容 */
	ExpandableTextView contentText;

	/** 图片 */
	ImageView singleImage;

	NineImageAdapter imageAdapter;
	MeasureGridView imageGrid;

	/** 位置 */
	public TextView locationText;

	/** 展开折叠状态 */
	private SparseBooleanArray expandedState;

	/**
	 * Shared with NineImageAdapter so grid cells and the single picture load the same way: a
	 * placeholder while loading, memory caching and sampled decoding.
	 */
	DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_image_loading)
			.cacheInMemory(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();

	private int maxHeight;
	private int twoColumnWidth;

	/**
	 * Side of one grid cell in pixels, also read by NineImageAdapter.
	 */
	int cellWidth;

	public ImageItem(Context context) {
		super(context);

		float paddingPixelSix = DeviceUtil.dip2px(2);
		// Integer math, e.g. on a 1080px-wide screen 1080*2/3/3 = 240. If 2dp converts to 6px,
		// maxHeight = 3*240 + 2*6 = 732 (three cells and two gaps) and twoColumnWidth = 2*240 + 6
		// = 486.
		cellWidth = DeviceUtil.getScreenWidth() * 2 / 3 / 3;
		maxHeight = (int) (cellWidth * 3 + 2 * paddingPixelSix);
		twoColumnWidth = (int) ((cellWidth * 2) + paddingPixelSix);

		expandedState = new SparseBooleanArray();
	}

	@Override
	public void initViews(View v) {
		contentText = (ExpandableTextView) v.findViewById(R.id.cycle_showmore_tv);
		
		//单张图
		singleImage = (ImageView) v.findViewById(R.id.cycle_item_image);

		//九宫格
		imageGrid = (MeasureGridView) v.findViewById(R.id.cycle_item_moreimage_gv);
		
		//最大有一条规定的高度
		singleImage.setMaxWidth(maxHeight);
		singleImage.setMaxHeight(maxHeight * 3);
		// The adapter is created and attached once; bind only replaces its items.
		imageAdapter = new NineImageAdapter(this, context);
		imageGrid.setAdapter(imageAdapter);
		
		locationText = (TextView) v.findViewById(R.id.cycle_location_tv);
	}

	@Override
	public void bind(RankEntry cycle) {
		contentText.setVisibility(View.GONE);

		// The entry must be a RankBroadcast, or this cast throws.
		if (!TextUtils.isEmpty(((RankBroadcast) cycle).content)) {
			contentText.setVisibility(View.VISIBLE);
			contentText.setContent(((RankBroadcast) cycle).content, expandedState, 0);
		}

		if (!TextUtils.isEmpty(cycle.text)) {
			locationText.setVisibility(View.VISIBLE);
			locationText.setText(cycle.text);
		} else {
			locationText.setVisibility(View.GONE);
		}

		// flagItems must not be null.
		if (cycle.flagItems.size() > 0) {
			ArrayList<ChatBaseData> images = new ArrayList<ChatBaseData>();

			for (RankFlags data : cycle.flagItems) {
				
				ChatBaseData image = new ChatBaseData();
				image.itemBytes = data.data;
				image.itemKey = cycle.rawTime;
				image.itemExtraA = cycle.createCode;
				image.itemExtraB = 1;
				image.itemFlagB = 0;
				image.itemFlagA = 0;
				image.isLocked = data.visible;
				image.isHidden = data.pinned;
				// roomKey follows the flags in order: 1 when isLocked (taken from visible), else 2
				// when isHidden (taken from pinned), else 0. Example: visible false and pinned
				// true give 2.
				image.roomKey = image.isLocked ? 1 : image.isHidden ? 2 : 0;
				images.add(image);
			}

			int count = images.size();
			// A single picture is sized from LockInfo, where flagX is the height and flagY the
			// width.
			if (count == 1) {
				imageGrid.setVisibility(View.GONE);
				singleImage.setVisibility(View.VISIBLE);

				LockInfo lockInfo = new LockInfo();
				lockInfo.setData(images.get(0).itemBytes);

				ViewGroup.LayoutParams param = singleImage.getLayoutParams();
				// A zero on either side also keeps the ratio branches below from dividing by zero.
				if (lockInfo.flagX == 0 || lockInfo.flagY == 0) {
					//没有宽和高，也显示一张
					param.height = maxHeight;
					param.width = maxHeight;
					
					singleImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
				} else {
					// Example with maxHeight 732: flagX 400 and flagY 200 give height 732 and
					// width 732*200/400 = 366. Swapped values give width 732 and height 366, and
					// equal values fall to the else branch and give a square.
					if (lockInfo.flagX > lockInfo.flagY) {// 高大于宽（flagX 为高，flagY 为宽）
						param.height = maxHeight;
						// 宽=最大高*宽/高
						param.width = (int) ((float) maxHeight * lockInfo.flagY / lockInfo.flagX);

						singleImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
					} else {// 宽不小于高
						param.width = maxHeight;
						// 高=最大宽*高/宽
						param.height = (int) ((float) maxHeight * lockInfo.flagX / lockInfo.flagY);

						singleImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
					}
				}
				singleImage.setLayoutParams(param);

				ImageLoader.getInstance().displayImage(ThumbUris.mediaThumbUri(images.get(0), 0), singleImage,
						imageOptions, new SimpleImageLoadingListener());
				// A single picture always opens the preview at index 0.
				singleImage.setOnClickListener(new ImagePreviewClickListener(this, images));
			} else {
				singleImage.setVisibility(View.GONE);
				imageGrid.setVisibility(View.VISIBLE);
				//设置数据

				imageAdapter.setItems(images);
				// Two or four pictures use two columns of twoColumnWidth, forming one row or a 2x2
				// block. Every other count uses three columns at the full maxHeight width; five
				// pictures, for example, fill one row of three and one of two.
				if (count == 4 || count == 2) {
					//2列多布局
					imageGrid.setImageNumColumns(2);

					ViewGroup.LayoutParams param = imageGrid.getLayoutParams();
					param.height = ViewGroup.LayoutParams.MATCH_PARENT;
					//2X2的宽度
					param.width = twoColumnWidth;
					imageGrid.setLayoutParams(param);
				} else {
					//3列
					imageGrid.setImageNumColumns(3);

					ViewGroup.LayoutParams param = imageGrid.getLayoutParams();
					param.height = ViewGroup.LayoutParams.MATCH_PARENT;
					param.width = maxHeight;
					imageGrid.setLayoutParams(param);
				}
				
				// setItems does not notify the grid, so this refresh must follow it.
				imageAdapter.refresh();
				
				// The listener keeps this bind's list, so the tapped position indexes the same
				// order the adapter shows.
				imageGrid.setOnItemClickListener(new ImageItemClickListener(this, images));
			}
		} else {
			// Without pictures both image views are hidden; the text and location were already
			// handled above.
			singleImage.setVisibility(View.GONE);
			imageGrid.setVisibility(View.GONE);
		}
	}
	
}

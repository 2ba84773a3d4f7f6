/*
 * Renders a user's original post as a tide detail card with zero, one or several images and an
 * optional title line. The constructor derives cell and block widths from the screen width.
 * createContentView caps the single image's size and attaches one grid adapter per content view.
 * bindContent converts each ImageItem to a ChatBaseData and then picks a layout: no pictures, a
 * single image sized by ratio, or a two- or three-column grid. Taps open the picture preview with
 * that same converted list.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.logic.base.LockInfo;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.widget.gridview.MeasureGridView;

import com.cytanix.app.chat.message.ChatBaseData;
import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model.ImageItem;
import com.cytanix.app.circle.circletide.model2.OriginalShare;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.app.widgets.imageloader.ThumbUris;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

/**
 * 单张图片按比例显示; 两张或四张图片两列显示(宽度为 格子宽度*2+一个间距),
 * 其余数量三列显示(宽度为 格子宽度*3+两个间距)
 */
public class OriginalShareItem extends ShareItem {

	private OriginalShareHolder holder;
	
	/**
	 * Shared by the single image and the grid adapter: shows a loading drawable, caches in memory
	 * and decodes with an integer subsample factor.
	 */
	DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.ic_image_loading)
		.cacheInMemory(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.build();

	final int cellWidth;
	
	private final int bigWidth; // 格子宽度*3+两个间距
	private final int smallWidth;// 格子宽度*2+一个间距(两张或四张时的宽度)

	public OriginalShareItem(Context context, TideContent TideContent, TideReplyCallback replyCallback) {
		super(context, TideContent, replyCallback);

		float spacing = DeviceUtil.dip2px(2.0F); // 两个宫格间的距离
		// Example: a 1080 px wide screen gives cellWidth (1080*2/3)/3 = 240. If the 2 dp spacing
		// comes to 6 px, bigWidth is 240*3+12 = 732 and smallWidth is 240*2+6 = 486. The int casts
		// truncate any fraction left by the float spacing.
		cellWidth = (DeviceUtil.getScreenWidth() * 2 / 3) / 3; // 设置每个格子的宽度为屏幕的2/3 然后除以3
		bigWidth = (int) (cellWidth * 3 + spacing * 2);
		smallWidth = (int) (cellWidth * 2 + spacing);
	}

	@Override
	protected View createContentView(ShareItemHolder holder) {
		OriginalShareHolder orgHolder = (OriginalShareHolder) holder;
		
		View view = inflater.inflate(R.layout.include_cycle_tide_share_original_content_view, null);
		orgHolder.imageView = (ImageView) view.findViewById(R.id.cycle_item_image);
		orgHolder.gridView = (MeasureGridView) view.findViewById(R.id.cycle_item_moreimage_gv);
		orgHolder.locationView = (TextView) view.findViewById(R.id.cycle_location_tv);
		
		// The single image may be at most bigWidth wide and three times that tall.
		orgHolder.imageView.setMaxWidth(bigWidth);
		orgHolder.imageView.setMaxHeight(bigWidth * 3);
		
		orgHolder.adapter = new OriginalImageGridAdapter(this, context);
		orgHolder.gridView.setAdapter(orgHolder.adapter);
		
		return view;
	}
	
	@Override
	public DetailHolder createHolder() {
		holder = new OriginalShareHolder(this);
		return holder;
	}
	
	@Override
	protected void bindContent(ShareItemHolder holder) {
		OriginalShareHolder orgHolder = (OriginalShareHolder) holder;
		OriginalShare share = (OriginalShare) tide;
		
		orgHolder.feedText.setVisibility(View.GONE);
		orgHolder.actionText.setVisibility(View.VISIBLE);
		orgHolder.praiseText.setVisibility(View.VISIBLE);
		
		// 不作类型区分处理
		orgHolder.typeText.setText("");
		
		bindPraiseCount(orgHolder);
		bindActionCount(orgHolder);
		
		orgHolder.typeText.setText("");
		
		if (share.originals.size() > 0) {// 有图像
				
			ArrayList<ChatBaseData> list = new ArrayList<ChatBaseData>(); 
			for (ImageItem item : share.originals) {
				ChatBaseData data = new ChatBaseData();
				data.itemBytes = item.data;
				data.itemKey = share.mainCode;
				data.itemExtraA = share.accountCode;
				data.itemExtraB = 1L;
				data.itemFlagB = 0;
				data.itemFlagA = 0;
				
				data.isLocked = item.primaryFlag;
				data.isHidden = item.secondaryFlag;
				// isLocked is checked before isHidden: locked gives 1 even if the item is also
				// hidden, hidden alone gives 2, and neither gives 0.
				data.roomKey = data.isLocked ? 1L : (data.isHidden ? 2 : 0);
				list.add(data);
			}
			
			if (list.size() == 1) {
				// 如果只有一张图片即显示单张,隐藏MeasureGridView
				orgHolder.gridView.setVisibility(View.GONE);
				orgHolder.imageView.setVisibility(View.VISIBLE);

				LockInfo flagInfo = new LockInfo();
				flagInfo.setData(list.get(0).itemBytes);

				ViewGroup.LayoutParams params = orgHolder.imageView.getLayoutParams();
				// If either flag value is 0 there is no usable ratio, so the image is shown as a
				// bigWidth square, cropped to fill. Otherwise one side is bigWidth and the other
				// is bigWidth times the smaller flag over the larger. With bigWidth 732, flagX 400
				// and flagY 200 give width 732*200/400 = 366 and height 732. Equal flags take the
				// else branch and give a 732 square.
				if (flagInfo.flagX == 0 || flagInfo.flagY == 0) {
					params.height = bigWidth;
					params.width = bigWidth;
					orgHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				} else {
					if (flagInfo.flagX > flagInfo.flagY) {
						params.width = (int) ((float) bigWidth * flagInfo.flagY / flagInfo.flagX);
						params.height = bigWidth;
						orgHolder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
					} else {
						params.width = bigWidth;
						params.height = (int) ((float) bigWidth * flagInfo.flagX / flagInfo.flagY);
						orgHolder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
					}
				}
				
				orgHolder.imageView.setLayoutParams(params);
				
				ImageLoader.getInstance().displayImage(ThumbUris.mediaThumbUri(list.get(0), 0), 
						orgHolder.imageView, imageOptions, new SimpleImageLoadingListener());
				
				// Tapping the lone image opens the preview at index 0 with the one-element list.
				orgHolder.imageView.setOnClickListener(new OriginalPreviewClickListener(this, list, share));
				
			} else {
				// 如果有多张图片即显示多图图像的gridView,隐藏ImageView
				orgHolder.imageView.setVisibility(View.GONE);
				orgHolder.gridView.setVisibility(View.VISIBLE);
				orgHolder.adapter.setItems(list);
				// Exactly 2 or 4 images get two columns at smallWidth; 3 and every other count
				// above 1 get three columns at bigWidth.
				if(list.size() == 4 || list.size() == 2) {// 四张图片以及两张图片分两列显示
					orgHolder.gridView.setImageNumColumns(2);
					ViewGroup.LayoutParams params = orgHolder.gridView.getLayoutParams();
					params.height = ViewGroup.LayoutParams.MATCH_PARENT;
					params.width = smallWidth;
					orgHolder.gridView.setLayoutParams(params);
				} else {// 其余数量三列显示
					orgHolder.gridView.setImageNumColumns(3);
					ViewGroup.LayoutParams params = orgHolder.gridView.getLayoutParams();
					params.height = ViewGroup.LayoutParams.MATCH_PARENT;
					params.width = bigWidth;
					orgHolder.gridView.setLayoutParams(params);
				}

				// setItems does not notify, so refresh must run to redraw the grid with the new
				// list.
				orgHolder.adapter.refresh();
				// The listener gets the same list the adapter shows, so a tapped position indexes
				// the right image.
				orgHolder.gridView.setOnItemClickListener(new OriginalGridItemClickListener(this, list, share.accountCode));
			}
		} else {
			// 没有图片时隐藏ImageView和MeasureGridView,保证不占空间
			orgHolder.imageView.setVisibility(View.GONE);
			orgHolder.gridView.setVisibility(View.GONE);
		}
		// The title goes in the location view. It is hidden when empty or null, so a recycled card
		// does not keep an old title.
		if (!TextUtils.isEmpty(share.title)) {
			orgHolder.locationView.setVisibility(View.VISIBLE);
			orgHolder.locationView.setText(share.title);
		} else {
			orgHolder.locationView.setVisibility(View.GONE);
		}
	}

}

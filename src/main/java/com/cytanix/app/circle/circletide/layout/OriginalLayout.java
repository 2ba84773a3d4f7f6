/*
 * Renders an original post in a tide item: image thumbnails, an optional title line and the praise
 * area. An instance initializer sizes image slots from the screen width, and createContentView
 * applies those sizes and connects a grid to a NineImageAdapter. setCustomContentView turns each
 * ImageItem into a ChatBaseData record. One record goes to a single ImageView sized from the
 * LockInfo read from its bytes; two or more fill a two- or three-column grid; none hides both.
 */
package com.cytanix.app.circle.circletide.layout;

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

public class OriginalLayout extends BaseShareLayout {
	
	private OriginalViewHolder mOriginalHolder;
	
	public OriginalLayout(Context context, TideReplyCallback callback) {
		super(context, callback);
	}

	final int mItemWidth;
	private final int mThreeItemWidth;
	private final int mTwoItemWidth;
	DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.ic_image_loading)
		.cacheInMemory(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.build();
	
	{ 
		// This block runs at construction, after mOptions is set. The integer math makes
		// mItemWidth two ninths of the screen width, so 1080 px gives 720/3 = 240. With 6 px of
		// spacing, the three-item and two-item widths come to 732 and 486.
		float innerSpacing = DeviceUtil.dip2px(2.0f);
		mItemWidth = DeviceUtil.getScreenWidth() * 2 / 3 / 3;
		mThreeItemWidth = ((int)(mItemWidth * 3f + innerSpacing * 2));
		mTwoItemWidth = ((int)(mItemWidth * 2f + innerSpacing));
	}
	
	@Override
	protected View createContentView(ExtendedShareHolder holder) {
		OriginalViewHolder originalHolder = (OriginalViewHolder) holder;
		View view = mInflater.inflate(R.layout.include_cycle_tide_share_original_content_view, null);
		originalHolder.imageIv = (ImageView)view.findViewById(R.id.cycle_item_image);
		originalHolder.moreImageGv = (MeasureGridView)view.findViewById(R.id.cycle_item_moreimage_gv);
		originalHolder.locationTv = (TextView)view.findViewById(R.id.cycle_location_tv);

		// The single image may be at most three slots wide and three times that tall.
		originalHolder.imageIv.setMaxWidth(mThreeItemWidth);
		originalHolder.imageIv.setMaxHeight(mThreeItemWidth * 3);
		originalHolder.imageAdapter = new NineImageAdapter(this, mContext);
		originalHolder.moreImageGv.setAdapter(originalHolder.imageAdapter);
		
		return view;
	}
	
	@Override
	public BaseViewHolder createViewHolder() {
		mOriginalHolder = new OriginalViewHolder(this);
		return mOriginalHolder;
	}
	
	@Override
	protected void setCustomContentView(ExtendedShareHolder holder, TideContent content) {
		if (!(holder instanceof OriginalViewHolder) || !(content instanceof OriginalShare)) {
			return;
		}

		OriginalViewHolder originalHolder = (OriginalViewHolder) holder;
		OriginalShare originalShare = (OriginalShare) content;

		originalHolder.nameView.setVisibility(View.GONE);
		originalHolder.actionView.setVisibility(View.VISIBLE);
		originalHolder.priceView.setVisibility(View.VISIBLE);
		originalHolder.linkText.setText("");

		// The praise area is cleared and hidden when praises is empty; otherwise showPraiseView
		// fills it.
		if (originalShare.praises.size() < 1) {
			originalHolder.priceView.setText("");
			originalHolder.priceView.setVisibility(View.GONE);
			originalHolder.contentView.setVisibility(View.GONE);
		} else {
			originalHolder.contentView.setVisibility(View.VISIBLE);
			originalHolder.priceView.setVisibility(View.VISIBLE);
			showPraiseView(originalHolder, originalShare);
		}
		
		originalHolder.linkText.setText("");
		if (originalShare.originals.size() > 0) {
			ArrayList<ChatBaseData> chatList = new ArrayList<>();
			// Each record pairs one image's bytes and flags with the post's accountCode, mainCode
			// and time. itemExtraB and itemFlagB get the same constants in every record.
			for (ImageItem item : originalShare.originals) {
				ChatBaseData chatData = new ChatBaseData();
				chatData.itemBytes = item.data;
				chatData.itemExtraA = content.accountCode;
				chatData.itemKey = content.mainCode;
				chatData.itemExtraB = 1L;
				chatData.itemFlagB = 0;
				chatData.itemCode = content.time;
				// These two flags set roomKey just below, and locked takes priority. Locked gives
				// 1, hidden but not locked gives 2, and neither gives 0.
				chatData.isLocked = item.primaryFlag;
				chatData.isHidden = item.secondaryFlag;
				// 由锁定和隐藏标记得出图片显示方式
				chatData.roomKey = (chatData.isLocked ? 1L : (chatData.isHidden ? 2 : 0));
				
				chatList.add(chatData);
			}
			if (chatList.size() == 1) {
				originalHolder.moreImageGv.setVisibility(View.GONE);
				originalHolder.imageIv.setVisibility(View.VISIBLE);
				int size = mThreeItemWidth;
				
				LockInfo lockInfo = new LockInfo();	
				lockInfo.setData(chatList.get(0).itemBytes);

				ViewGroup.LayoutParams layoutParams = originalHolder.imageIv.getLayoutParams();
				// Both flags must be nonzero to keep a ratio, and the side for the larger flag
				// gets the full slot. With size 732, flagX 400 and flagY 300, the width becomes
				// 732*300/400 = 549 and the height 732.
				if(lockInfo.flagX != 0 && lockInfo.flagY != 0) {
					if(lockInfo.flagX > lockInfo.flagY) {
						layoutParams.width = (int) ((float) size * lockInfo.flagY / lockInfo.flagX);
						layoutParams.height = size;
						originalHolder.imageIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
					} else {
						layoutParams.height = (int) ((float) size * lockInfo.flagX / lockInfo.flagY);
						layoutParams.width = size;
						originalHolder.imageIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
					}
				} else {
					// A zero flag falls back to a square slot, with the image cropped to fill it.
					layoutParams.height = size;
					layoutParams.width = size;
					originalHolder.imageIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
				}
				
				originalHolder.imageIv.setLayoutParams(layoutParams);
				
				// The thumbnail URI comes from the first record with 0 as the second argument.
				// mOptions shows a loading drawable and caches in memory.
				ImageLoader.getInstance().displayImage(ThumbUris.mediaThumbUri(chatList.get(0), 0), originalHolder.imageIv, mOptions, new SimpleImageLoadingListener());
				
				originalHolder.imageIv.setOnClickListener(new ImageClickListener(this,chatList, originalShare));
			} else {
				originalHolder.imageIv.setVisibility(View.GONE);
				originalHolder.moreImageGv.setVisibility(View.VISIBLE);
				// The adapter gets its items here, and refresh runs only after the grid's column
				// count and width are set.
				originalHolder.imageAdapter.setItems(chatList);
				
				// Two or four images use a two-column grid of mTwoItemWidth, giving 1x2 or 2x2.
				// Three, or five and more, use three columns of mThreeItemWidth.
				if (chatList.size() == 4 || chatList.size() == 2) {
					originalHolder.moreImageGv.setImageNumColumns(2);
					//设置高度
					ViewGroup.LayoutParams layoutParams = originalHolder.moreImageGv.getLayoutParams();
					// Only the width differs between the two branches; the height is MATCH_PARENT
					// in both.
					layoutParams.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
					layoutParams.width = mTwoItemWidth;
					originalHolder.moreImageGv.setLayoutParams(layoutParams);
				} else {
					originalHolder.moreImageGv.setImageNumColumns(3);
					//设置高度
					ViewGroup.LayoutParams layoutParams = originalHolder.moreImageGv.getLayoutParams();
					layoutParams.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
					layoutParams.width = mThreeItemWidth;
					originalHolder.moreImageGv.setLayoutParams(layoutParams);
				}

				
				originalHolder.imageAdapter.refresh();
				// Grid clicks receive the whole record list and the post's accountCode.
				originalHolder.moreImageGv.setOnItemClickListener(new ImageItemClickListener(this, chatList, originalShare.accountCode));
			}
		} else {
			originalHolder.imageIv.setVisibility(View.GONE);
			originalHolder.moreImageGv.setVisibility(View.GONE);
		}
		
		// TextUtils.isEmpty treats a null title and an empty one alike, and both hide the location
		// line.
		if (!TextUtils.isEmpty(originalShare.title)) {
			originalHolder.locationTv.setVisibility(View.VISIBLE); 
			originalHolder.locationTv.setText(originalShare.title);
		} else {
			originalHolder.locationTv.setVisibility(View.GONE);
		}
	}

}

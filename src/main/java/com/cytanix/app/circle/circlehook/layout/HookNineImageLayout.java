/*
 * Supplies and binds list rows for broadcast entries: expandable text, an optional audio clip, and
 * either one sized image or a grid of two or three columns. getViewHolder creates a
 * NineImageViewHolder and keeps it in a field. getItemView inflates the row and fills that same
 * holder, so getViewHolder must run first. handleContentView binds each position. The clip shown
 * as playing is the one whose rawTime equals mCurPlayCode, and onCompletion clears that code and
 * broadcasts it.
 */
package com.cytanix.app.circle.circlehook.layout;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.logic.base.LockInfo;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.constant.FilePath;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.widget.gridview.MeasureGridView;

import com.cytanix.app.a.CompletionCallback;
import com.cytanix.app.a.MediaPlayUtil;
import com.cytanix.app.chat.media.ImageCacheManager;
import com.cytanix.app.chat.message.ChatBaseData;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.circle.circlehook.dialog.SoundModeDialog;
import com.cytanix.app.circle.circlehook.holder.ItemViewHolder;
import com.cytanix.app.circle.circlerank.data.RankBroadcast;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankFlags;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.ExpandableTextView;
import com.cytanix.app.widgets.imageloader.ThumbUris;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class HookNineImageLayout implements CompletionCallback, HookItemProvider {

	Context mContext;
	/**
	 * Shows a loading drawable, caches decoded bitmaps in memory and downsamples by an integer
	 * factor; used for the single-image view.
	 */
	DisplayImageOptions mOptions;
	
	/**
	 * rawTime of the clip currently marked as playing; 0 means none, which sendMsg relies on.
	 */
	long mCurPlayCode;
	SoundModeDialog mDialog;
	
	private final int mThreeItemWidth;
	private final int mTwoItemWidth;
	final int mItemWidth;
	/**
	 * Shared by all rows and passed to ExpandableTextView.setText together with the row position.
	 */
	private SparseBooleanArray mCollapsedStatus;
	private NineImageViewHolder mOriginalNineImgHolder;
	private CycleHookViewHolder mHolder;
	
	@SuppressWarnings("deprecation")
	public HookNineImageLayout(Context context) {
		this.mContext = context;
		mCollapsedStatus = new SparseBooleanArray(); 
	    mOptions = new DisplayImageOptions.Builder()
	    		.showImageOnLoading(R.drawable.ic_image_loading)
	    		.cacheInMemory(true)
	    		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
	    		.build();
 		this.mContext = context;
		float space = DeviceUtil.dip2px(2);
		// One cell is a ninth of twice the screen width, using integer division: a 1080 px screen
		// gives 2160/3 = 720, then 240. With a 2 dp gap of 6 px, three cells span 732 and two span
		// 486.
		mItemWidth = 2*DeviceUtil.getScreenWidth()/3/3;
		mThreeItemWidth = (int) (mItemWidth * 3 + 2 * space);
		mTwoItemWidth = (int) (mItemWidth * 2 + space);
		mCollapsedStatus = new SparseBooleanArray();
		// This layout becomes the shared player's completion callback when it starts a clip, so it
		// receives onCompletion for its own clips.
		MediaPlayUtil.getInstance(mContext).setAudioMode(0);
	}

	@Override
	public View getItemView() {
		View convertView = View
				.inflate(mContext, R.layout.listitem_cate_only_text, null);
 		//九宫格
 		mOriginalNineImgHolder.showMoreText = (ExpandableTextView) convertView
				.findViewById(R.id.cycle_showmore_tv);
		mOriginalNineImgHolder .singleImage = (ImageView) convertView
				.findViewById(R.id.cycle_item_image);
		mOriginalNineImgHolder.singleImage.setMaxWidth(mThreeItemWidth);
		mOriginalNineImgHolder.singleImage.setMaxHeight(mThreeItemWidth * 3);
		
		mOriginalNineImgHolder.audioLayout = (RelativeLayout) convertView.findViewById(R.id.cycle_item_audio);
		mOriginalNineImgHolder.audioLayout.setTag(false);
		mOriginalNineImgHolder.imageGrid = (MeasureGridView) convertView
				.findViewById(R.id.cycle_item_moreimage_gv);
		mOriginalNineImgHolder.imageAdapter = new NineImageAdapter(this,mContext);
		mOriginalNineImgHolder.imageGrid.setAdapter(mOriginalNineImgHolder .imageAdapter);
		return convertView;

	}

	@Override
	public ItemViewHolder getViewHolder() {
		mOriginalNineImgHolder = new NineImageViewHolder(this);
		return mOriginalNineImgHolder;
	}

	@Override
	@SuppressWarnings("unused")
	public void handleContentView(ItemViewHolder holder, int position, RankEntry item) {

		// Only RankBroadcast items are bound; any other entry leaves the row's views as they were.
		NineImageViewHolder ninIholder = null;

		if (holder instanceof NineImageViewHolder) {
			ninIholder = (NineImageViewHolder) holder;
		}

		if (item instanceof RankBroadcast) {

			RankBroadcast broadcastItem = (RankBroadcast) item;
			
			// Hidden first and shown only for non-empty content, so a reused row never keeps old
			// text visible.
			ninIholder.showMoreText.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(broadcastItem.content)) {
				ninIholder.showMoreText.setVisibility(View.VISIBLE);
				ninIholder.showMoreText.setText(broadcastItem.content, mCollapsedStatus,position);
			}
			
			if (item.attachment != null) {
				// Describes the audio attachment for the cache manager. The local file path is the
				// temp directory plus the attachment title.
				ChatCommonData chatCommonData = new ChatCommonData();
				chatCommonData.itemBytes = item.attachment.data;
				chatCommonData.itemKey = item.rawTime;
				chatCommonData.roomCode = item.createCode;
				chatCommonData.itemName = item.attachment.title;
				chatCommonData.itemFlagA = 5;
				String mAudioPath = FilePath.getTempPath() + chatCommonData.itemName;
				File file = new File(mAudioPath);
				// Asks the cache manager to fetch the clip only when no file exists at that path
				// yet.
				if(!file.exists()) {
					ImageCacheManager.getInstance((CytanixActivity)mContext).loadIfMissing(chatCommonData);
				}
				
				ninIholder .audioLayout.setVisibility(View.VISIBLE);
				GifImageView playing = (GifImageView) ninIholder.audioLayout.findViewById(R.id.cycle_item_playing);
				ImageView stop = (ImageView) ninIholder.audioLayout.findViewById(R.id.cycle_item_stop);
				TextView time = (TextView) ninIholder.audioLayout.findViewById(R.id.cycle_item_time);
				time.setText(item.attachment.parser.range+"s");
		    	DebugUtil.printe("handleContentView", "mCurPlayCode:"+mCurPlayCode+",item.mainCode"+item.rawTime);
				// Only the row whose rawTime matches mCurPlayCode shows the playing animation;
				// every other row shows the stop icon.
				if(mCurPlayCode == item.rawTime) {
					playing.setVisibility(View.VISIBLE);
					stop.setVisibility(View.GONE);
				} else {
					playing.setVisibility(View.GONE);
					stop.setVisibility(View.VISIBLE);
				}

				// Listeners are replaced on each bind so that they carry this row's code, path and
				// icon views.
				ninIholder.audioLayout.setOnClickListener(new AudioClickListener(this, item.rawTime, mAudioPath, playing, stop));
				ninIholder.audioLayout.setOnLongClickListener(new PlayLongClickListener(this, playing, stop));
			} else {
				ninIholder .audioLayout.setVisibility(View.GONE);
			}

		
			// flagItems must be non-null here; its size picks one image, two columns or three
			// columns.
			if (item.flagItems.size() > 0) {

				ArrayList<ChatBaseData> images = new ArrayList<ChatBaseData>();
				ChatBaseData baseData;
				for (RankFlags flag : item.flagItems) {
					baseData = new ChatBaseData();
					baseData.itemBytes = flag.data;
					baseData.itemKey = item.rawTime;
					baseData.itemExtraA = item.createCode;
					baseData.itemExtraB = 1;
					baseData.itemFlagB = 1;
					baseData.itemFlagA = 5;
					baseData.isLocked = flag.visible;
					baseData.isHidden = flag.pinned;
					
					// roomKey is 1 when isLocked, else 2 when isHidden, else 0, so isLocked wins
					// when both are set.
					baseData.roomKey = baseData.isLocked ? 1 : baseData.isHidden ? 2 : 0;
					images.add(baseData);
				}

				// A lone image is sized from the dimensions that LockInfo parses from its bytes,
				// not placed in the grid.
				if (images.size() == 1) {
					ninIholder .imageGrid.setVisibility(View.GONE);
					ninIholder.singleImage.setVisibility(View.VISIBLE);
					LockInfo lockInfo = new LockInfo();
					lockInfo.setData(images.get(0).itemBytes);
					ViewGroup.LayoutParams params = ninIholder.singleImage.getLayoutParams();
					
					// A zero dimension gives no ratio, so the image falls back to a center-cropped
					// square three cells wide.
					if(lockInfo.flagX == 0 || lockInfo.flagY == 0) {
						params.height = mThreeItemWidth;
						params.width = mThreeItemWidth;
						ninIholder.singleImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
					} else {
						if(lockInfo.flagX > lockInfo.flagY) {
							// Tall image (flagX is the height, flagY the width): width is scaled
							// by flagY over flagX; for flagX 400 and flagY 200 at 728 px the width
							// is 364 and the height stays 728.
							params.width = (int)((float) mThreeItemWidth*lockInfo.flagY/lockInfo.flagX);
							params.height = mThreeItemWidth;
							ninIholder.singleImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
						} else {
							// Covers flagY >= flagX, and equal values give a square. For flagX 200
							// and flagY 400 at 732 px, the height is 366 and the width 732.
							params.width = mThreeItemWidth;
							params.height = (int)((float) mThreeItemWidth*lockInfo.flagX/lockInfo.flagY);
							ninIholder.singleImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
						}
					}

					ninIholder.singleImage.setLayoutParams(params);
					
					// Loads the first image's thumbnail with mOptions; SimpleImageLoadingListener
					// adds no behavior of its own.
					ImageLoader.getInstance().displayImage(ThumbUris.mediaThumbUri(images.get(0), 0), ninIholder.singleImage, mOptions, new SimpleImageLoadingListener());
					
					ninIholder.singleImage.setOnClickListener( new ImageClickListener(this, images,broadcastItem));
				} else {
					ninIholder.singleImage.setVisibility(View.GONE);
					ninIholder .imageGrid.setVisibility(View.VISIBLE);
					ninIholder .imageAdapter.setItems(images);
					// 图片只有4张和2张的显示为2列
					if (images.size() == 4 || images.size() == 2) {
						// Two or four images use two columns of mTwoItemWidth; any other count of
						// two or more uses three columns.
						ninIholder .imageGrid.setImageNumColumns(2);
						// 设置高
						ViewGroup.LayoutParams param = ninIholder .imageGrid.getLayoutParams();
						param.height = ViewGroup.LayoutParams.MATCH_PARENT;
						param.width = mTwoItemWidth;
						ninIholder.imageGrid.setLayoutParams(param);
					}
					// 其他情况显示为3列
					else {
						ninIholder .imageGrid.setImageNumColumns(3);
						// 设置高
						ViewGroup.LayoutParams param = ninIholder .imageGrid.getLayoutParams();
						param.height = ViewGroup.LayoutParams.MATCH_PARENT;
						param.width = mThreeItemWidth;
						ninIholder.imageGrid.setLayoutParams(param);
					}

					ninIholder .imageAdapter.refresh();
					ninIholder.imageGrid.setOnItemClickListener(new GridItemClickListener(this, images, broadcastItem.createCode));
				}
			} else {
				// With no images, both the single view and the grid are hidden.
				ninIholder .singleImage.setVisibility(View.GONE);
				ninIholder .imageGrid.setVisibility(View.GONE);
				
			}
		}

	}
		
	@Override
	public void onCompletion(MediaPlayer arg0) {
		// The code is copied and the field zeroed before broadcasting, so a rebind after the
		// broadcast shows the stop icon for that row.
		long temp = mCurPlayCode;
		mCurPlayCode = 0;
    	DebugUtil.printe("onCompletion", "mCurPlayCode:"+mCurPlayCode+",temp"+temp);
		sendMsg(temp);
	}

	public void sendMsg(long temp) {
		
		// A zero code means nothing was playing, so no broadcast is sent; otherwise the code goes
		// out under the extra "code".
		if(temp!=0) {
			Intent myIntent = new Intent("com.cytanix.app.hook_update_sigle_raw");
			myIntent.putExtra("code", temp);
			mContext.sendBroadcast(myIntent);
		}
	}


}

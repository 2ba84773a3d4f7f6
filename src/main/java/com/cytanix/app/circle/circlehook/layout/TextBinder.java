/*
 * Binds the body of a rank broadcast card: optional text, an optional audio attachment with play
 * and sound-mode controls, and images shown either as one scaled picture or as a grid of two or
 * three columns. The constructor derives every image size from the screen width once, and
 * ImageGridAdapter reads cellSize and displayOptions from here. For audio, the row's click
 * listener makes this binder the shared player's completion callback, and onCompletion then resets
 * the row's icons and the Boolean tag that initViews first set. Each bind builds fresh listeners
 * that capture the current path, icons and image list.
 */
package com.cytanix.app.circle.circlehook.layout;

import android.content.Context;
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
import cn.cytanix.nemo.util.widget.gridview.MeasureGridView;

import com.cytanix.app.a.CompletionCallback;
import com.cytanix.app.a.MediaPlayUtil;
import com.cytanix.app.chat.media.ImageCacheManager;
import com.cytanix.app.chat.message.ChatBaseData;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.circle.circlehook.dialog.SoundModeDialog;
import com.cytanix.app.circle.circlerank.data.RankBroadcast;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankFlags;
import com.cytanix.app.circle.circlerank.detail.card.BaseItem;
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

public class TextBinder extends BaseItem implements CompletionCallback {

    ExpandableTextView contentText;
    ImageView imageView;
    MeasureGridView imageGrid;
    RelativeLayout audioLayout;
    GifImageView playingIcon;
    ImageView stopIcon;
    /**
     * Set by AudioLongClickListener on each long press.
     */
    SoundModeDialog soundDialog;

    /**
     * 展开状态
     */
    private SparseBooleanArray expandedState;
    /**
     * Side of one grid cell in pixels; ImageGridAdapter sizes its cells with it.
     */
    int cellSize;
    private int maxSize;
    private int twoColumnWidth;

    ImageGridAdapter adapter;

    /**
     * Shared with the grid adapter: a loading placeholder, memory caching and downsampling by an
     * integer factor.
     */
    DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_image_loading)
            .cacheInMemory(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .build();

    public TextBinder(Context context) {
        super(context);
        float pad = DeviceUtil.dip2px(2f);
        // Integer math runs left to right, so a 1080-pixel screen gives 2160 / 3 / 3 = 240; with a
        // pad of 6, maxSize is 240 * 3 + 12 = 732 and twoColumnWidth is 240 * 2 + 6 = 486.
        cellSize = 2 * DeviceUtil.getScreenWidth() / 3 / 3;
        maxSize = (int) (cellSize * 3 + 2 * pad);
        twoColumnWidth = (int) (cellSize * 2 + pad);
        expandedState = new SparseBooleanArray();
        // The player is a shared instance, so the latest binder built resets the audio mode to 0;
        // it becomes the completion callback only when it starts a clip.
        MediaPlayUtil.getInstance(this.context).setAudioMode(0);
    }

    @Override
    public void initViews(View view) {
        contentText = (ExpandableTextView) view.findViewById(R.id.cycle_showmore_tv);
        imageView = (ImageView) view.findViewById(R.id.cycle_item_image);
        imageGrid = (MeasureGridView) view.findViewById(R.id.cycle_item_moreimage_gv);
        audioLayout = (RelativeLayout) view.findViewById(R.id.cycle_item_audio);
        // AudioToggleClickListener unboxes this tag, so it must start as a Boolean; false means
        // idle.
        audioLayout.setTag(false);
        imageView.setMaxWidth(maxSize);
        // A single image may be up to maxSize wide and three times that tall.
        imageView.setMaxHeight(maxSize * 3);
        adapter = new ImageGridAdapter(this, context);
        imageGrid.setAdapter(adapter);
    }

    @Override
    public void bind(final RankEntry entry) {
        // Hidden first so that a recycled view shows no leftover text when this entry has none.
        contentText.setVisibility(View.GONE);
        // The entry must be a RankBroadcast, or this cast throws.
        RankBroadcast content = (RankBroadcast) entry;
        if (!TextUtils.isEmpty(content.content)) {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(content.content, expandedState, 0);
        }
        if (entry.attachment != null) {
            ChatCommonData data = new ChatCommonData();
            data.itemBytes = entry.attachment.data;
            data.itemKey = entry.rawTime;
            data.roomCode = entry.createCode;
            data.itemName = entry.attachment.title;
            data.itemFlagA = 5;
            // The audio file is looked for in the temp directory under the attachment title; if it
            // is absent a load is requested, and the click listener gets the path either way.
            String path = FilePath.getTempPath() + data.itemName;
            if (!new File(path).exists()) {
                ImageCacheManager.getInstance((CytanixActivity) context).loadIfMissing(data);
            }
            audioLayout.setVisibility(View.VISIBLE);
            playingIcon = (GifImageView) audioLayout.findViewById(R.id.cycle_item_playing);
            stopIcon = (ImageView) audioLayout.findViewById(R.id.cycle_item_stop);
            ((TextView) audioLayout.findViewById(R.id.cycle_item_time)).setText(entry.attachment.parser.range + "s");
            // New listeners on each bind capture this row's path and icons.
            audioLayout.setOnClickListener(new AudioToggleClickListener(this, path, playingIcon, stopIcon));
            audioLayout.setOnLongClickListener(new AudioLongClickListener(this));
        } else {
            audioLayout.setVisibility(View.GONE);
        }

        if (entry.flagItems.size() > 0) {
            ArrayList<ChatBaseData> imageItems = new ArrayList<>();
            for (RankFlags flags : entry.flagItems) {
                ChatBaseData d = new ChatBaseData();
                d.itemBytes = flags.data;
                d.itemKey = entry.rawTime;
                d.itemExtraA = entry.createCode;
                d.itemExtraB = 1;
                d.itemFlagB = 1;
                d.itemFlagA = 5;
                d.isLocked = flags.visible;
                d.isHidden = flags.pinned;
                // Locked wins over hidden: visible=true gives 1, visible=false with pinned=true
                // gives 2, and neither gives 0.
                d.roomKey = d.isLocked ? 1L : (d.isHidden ? 2 : 0);
                imageItems.add(d);
            }
            if (imageItems.size() == 1) {
                imageGrid.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                // LockInfo is filled from the image bytes, and its flagX and flagY drive the
                // sizing below.
                LockInfo info = new LockInfo();
                info.setData(imageItems.get(0).itemBytes);
                ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                if (info.flagX != 0 && info.flagY != 0) {
                    if (info.flagX > info.flagY) {
                        // flagX is the height and flagY the width: the longer side gets maxSize
                        // and the other side is scaled by the ratio of the two. For example,
                        // flagX=400, flagY=200 with maxSize 740 gives a width of 370 and a height
                        // of 740.
                        lp.width = (int) ((float) maxSize * info.flagY / info.flagX);
                        lp.height = maxSize;
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    } else {
                        // When flagY is the larger or the two are equal, the width takes maxSize;
                        // flagX=200 and flagY=400 with maxSize 740 give 740 wide by 370 tall.
                        lp.width = maxSize;
                        lp.height = (int) ((float) maxSize * info.flagX / info.flagY);
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                } else {
                    // Without both sizes, the picture fills a maxSize square and is cropped to it.
                    lp.height = maxSize;
                    lp.width = maxSize;
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                imageView.setLayoutParams(lp);
                ImageLoader.getInstance().displayImage(ThumbUris.mediaThumbUri(imageItems.get(0), 0), imageView, displayOptions, new SimpleImageLoadingListener());
                imageView.setOnClickListener(new CyclePreviewClickListener(this, imageItems, entry));
            } else {
                imageView.setVisibility(View.GONE);
                imageGrid.setVisibility(View.VISIBLE);
                // Items must be set before the refresh below, which notifies the grid.
                adapter.setItems(imageItems);
                // Two and four images use two columns, so four form a 2 by 2 block; every other
                // count uses three.
                if (imageItems.size() == 4 || imageItems.size() == 2) {
                    imageGrid.setImageNumColumns(2);
                    ViewGroup.LayoutParams gvLp = imageGrid.getLayoutParams();
                    // -1 is MATCH_PARENT for the height, so only the width limits the grid.
                    gvLp.height = -1;
                    gvLp.width = twoColumnWidth;
                    imageGrid.setLayoutParams(gvLp);
                } else {
                    imageGrid.setImageNumColumns(3);
                    ViewGroup.LayoutParams gvLp = imageGrid.getLayoutParams();
                    gvLp.height = -1;
                    gvLp.width = maxSize;
                    imageGrid.setLayoutParams(gvLp);
                }
                adapter.refresh();
                imageGrid.setOnItemClickListener(new CyclePreviewItemListener(this, imageItems));
            }
        } else {
            // With no images both views are hidden, so a recycled row shows none.
            imageView.setVisibility(View.GONE);
            imageGrid.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        // Only the binder that started the clip is called, so its row's icons are set.
        playingIcon.setVisibility(View.GONE);
        stopIcon.setVisibility(View.VISIBLE);
        // Resetting the tag makes the next tap on this row start playback again.
        audioLayout.setTag(false);
        MediaPlayUtil.getInstance(context).pause();
    }
}

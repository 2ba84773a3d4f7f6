/*
 * Renders a video message as a sized thumbnail frame with size text, caption and a load-progress
 * overlay. The base layout creates a ProgressImageHolder, initVideoViews looks up its views, and
 * bindVideoHolder fills them per message; a tap passes the message to the media picker, and a long
 * press asks the sender whether it can be deleted.
 */
package com.cytanix.app.chat.item;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.layout.ChatMessageLayout;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.viewholder.ProgressImageHolder;
import com.cytanix.app.widgets.imageloader.ThumbUris;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * 视频项
 *
 */
public class ChatVideoAdapter extends ChatMessageLayout {

    /**
     * Shared by every row of this adapter: shows a loading drawable until the thumbnail arrives,
     * caches decoded bitmaps in memory and downsamples by an integer factor.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_image_loading).cacheInMemory(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();

    public ChatVideoAdapter(ChatContext chatContext, SparseArray itemLayouts, int selfLayoutType, int otherLayoutType) {
        super(chatContext, itemLayouts, selfLayoutType, otherLayoutType);
    }

    @Override
    public ProgressImageHolder createHolder() {
        return new ProgressImageHolder();
    }

    @Override
    public void onItemClick(View view, ChatCommonData data) {
        // Hands the activity and the tapped message to the media picker's sendLocation.
        chatController.getMediaPicker().sendLocation(chatController.getActivity(), data);
    }

    public void bindVideoHolder(ChatCommonData data, ProgressImageHolder holder, int position) {
        holder.sizeView.setText(data.extraStringH);

        // The frame is sized from the message itself, width from awardLimit and height from
        // awardCount, so each row takes its own size.
        ViewGroup.LayoutParams layoutParams = holder.frameView.getLayoutParams();
        layoutParams.width = data.awardLimit;
        layoutParams.height = data.awardCount;
        holder.frameView.setLayoutParams(layoutParams);

        // The thumbnail URI comes from ThumbUris.mediaThumbUri with index 0.
        ImageLoader.getInstance().displayImage(ThumbUris.mediaThumbUri(data, 0), holder.thumbView, imageOptions);

        // itemCode works as a progress value: 0 or 100 hides the overlay, any other value shows it
        // with the bar set to that value, e.g. 40 sets progress to 40.
        if (data.itemCode == 100 || data.itemCode == 0) {
            holder.infoLayout.setVisibility(View.GONE);
        } else {
            holder.infoLayout.setVisibility(View.VISIBLE);
            holder.progressBar2.setProgress((int) data.itemCode);
        }

        holder.captionView.setText(data.extraStringB);
    }

    @Override
    public void bindHolder(ChatCommonData data, Object holder, int position) {
        bindVideoHolder(data, (ProgressImageHolder) holder, position);
    }

    /**
     * Both left and right layouts must define every id looked up here, or the matching holder
     * field stays null.
     */
    public void initVideoViews(ProgressImageHolder holder, int position, View convertView, ViewGroup parent) {
        holder.imageView = (ImageView) convertView.findViewById(R.id.chat_video_play_iv);
        holder.captionView = (TextView) convertView.findViewById(R.id.chat_video_time_tv);
        holder.thumbView = (ImageView) convertView.findViewById(R.id.chat_video_loadbg_iv);
        holder.progressBar2 = (ProgressBar) convertView.findViewById(R.id.chat_video_load_pbar);
        holder.playView = (ImageView) convertView.findViewById(R.id.chat_video_delete_iv);
        holder.durationView = (TextView) convertView.findViewById(R.id.chat_image_progress_tv);
        holder.infoLayout = (LinearLayout) convertView.findViewById(R.id.chat_video_progress_llyt);
        holder.sizeView = (TextView) convertView.findViewById(R.id.chat_video_size_tv);
        holder.frameView = (FrameLayout) convertView.findViewById(R.id.fl_video);
    }

    @Override
    public void initHolder(Object holder, int position, View convertView, ViewGroup parent) {
        initVideoViews((ProgressImageHolder) holder, position, convertView, parent);
    }

    @Override
    public int getSelfLayoutId() {
        return R.layout.listitem_chat_video_left;
    }

    @Override
    public int getOtherLayoutId() {
        return R.layout.listitem_chat_video_right;
    }

    @Override
    public boolean onMessageLongClick(View view, ChatCommonData data) {
        // Returns whatever canDelete reports for this message.
        return chatController.getMessageSender().canDelete(data);
    }

}

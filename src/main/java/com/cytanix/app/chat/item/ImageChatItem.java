/*
 * Renders image messages for both sides of the chat. The base ChatMessageLayout gets two layout
 * types, and the self and other layout ids choose the left or right row resource. initHolder must
 * run before bindHolder, because bindImage uses the three views that initViews looks up. Binding
 * sizes the frame, shows a percent caption and loads the thumbnail with Universal Image Loader. A
 * tap hands the message to the media picker, and a long press returns the message sender's
 * canReply result.
 */
package com.cytanix.app.chat.item;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.viewholder.ImageFrameHolder;
import com.cytanix.app.chat.layout.BaseItemLayout;
import com.cytanix.app.chat.layout.ChatMessageLayout;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.widgets.imageloader.ThumbUris;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * 图片聊天
 */
public class ImageChatItem extends ChatMessageLayout {

    /**
     * These options are shared by every thumbnail load: a loading placeholder, memory caching, and
     * IN_SAMPLE_INT decoding, which scales large images down by a whole-number factor.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_image_loading).cacheInMemory(true).imageScaleType(
                    ImageScaleType.IN_SAMPLE_INT).build();

    public ImageChatItem(ChatContext chatController, SparseArray<BaseItemLayout> collection, int selfLayoutType,
                         int otherLayoutType) {
        super(chatController, collection, selfLayoutType, otherLayoutType);
    }

    @Override
    public Object createHolder() {
        return newHolder();
    }

    @Override
    public void onItemClick(View v, ChatCommonData data) {
        chatController.getMediaPicker().onMessageSelected(data);
    }

    public ImageFrameHolder newHolder() {
        return new ImageFrameHolder();
    }

    public void bindImage(ChatCommonData data, ImageFrameHolder holder, int position) {
        // The frame gets an explicit size before the image loads: awardLimit becomes the width and
        // awardCount the height.
        ViewGroup.LayoutParams lp = holder.frameView.getLayoutParams();
        lp.width = data.awardLimit;
        lp.height = data.awardCount;
        holder.frameView.setLayoutParams(lp);
        // itemCode is shown as a percent caption and hidden at 0 or 100. For example, 45 shows
        // "45%", while 100 hides the caption.
        if (data.itemCode == 100 || data.itemCode == 0) {
            holder.captionView.setVisibility(View.GONE);
        } else {
            holder.captionView.setVisibility(View.VISIBLE);
            holder.captionView.setText(data.itemCode + "%");
        }

        // The same ImageView is reused across rows, so this load is what replaces the previous
        // row's picture with this message's thumbnail.
        ImageLoader.getInstance().displayImage(ThumbUris.mediaThumbUri(data, 0), holder.imageView, displayOptions);

    }

    @Override
    public void bindHolder(ChatCommonData data, Object holder, int position) {
        // The cast needs the ImageFrameHolder made by createHolder, with its views already set by
        // initHolder.
        bindImage(data, (ImageFrameHolder) holder, position);
    }

    public void initViews(ImageFrameHolder holder, int position, View convertView, ViewGroup parent) {
        holder.imageView = (ImageView) convertView.findViewById(R.id.chat_image_face_iv);
        holder.captionView = (TextView) convertView.findViewById(R.id.chat_image_progress_tv);
        holder.frameView = (FrameLayout) convertView.findViewById(R.id.chat_content_view);
    }

    @Override
    public void initHolder(Object holder, int position, View convertView, ViewGroup parent) {
        initViews((ImageFrameHolder) holder, position, convertView, parent);
    }

    @Override
    public int getSelfLayoutId() {
        return R.layout.listitem_chat_image_left;
    }

    @Override
    public int getOtherLayoutId() {
        return R.layout.listitem_chat_image_right;
    }

    @Override
    public boolean onMessageLongClick(View v, ChatCommonData data) {
        return this.chatController.getMessageSender().canReply(data);
    }

}

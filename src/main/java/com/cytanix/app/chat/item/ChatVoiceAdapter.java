/*
 * Renders a voice message with an unread dot, a progress text, its duration and an icon that
 * animates while that message is the one playing. The top bar's first code marks the playing
 * message: onItemClick toggles it, marks the message read and hands the cached audio path to the
 * media helper, while updateVoiceIcon compares each row's itemKey with that code to pick animated
 * or still icons. Speaker mode picks speaker or earpiece drawables, and isViewType(position) picks
 * the left or right set.
 */
package com.cytanix.app.chat.item;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.debug.DebugUtil;

import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.layout.ChatMessageLayout;
import com.cytanix.app.chat.media.ImageCacheManager;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.message.MessageSender;
import com.cytanix.app.chat.viewholder.GifTextHolder;
import com.cytanix.heshan.jingwu.app.R;

import java.io.File;

import pl.droidsonroids.gif.GifImageView;

/**
 * 语音项
 *
 */
public class ChatVoiceAdapter extends ChatMessageLayout {

    public ChatVoiceAdapter(ChatContext chatContext, SparseArray itemLayouts, int selfLayoutType, int otherLayoutType) {
        super(chatContext, itemLayouts, selfLayoutType, otherLayoutType);
    }

    //设置未读标识
    private void updateUnreadDot(ChatCommonData data, GifTextHolder holder) {
        // The dot is hidden when readState is 1 or the message came from this account; any other
        // case shows it.
        if (data.readState == 1
                || data.accountCode == BaseApp.getApplication().getAccountCode()) {
            //已读或自己发送
            holder.maskView.setVisibility(View.GONE);
        } else {
            holder.maskView.setVisibility(View.VISIBLE);
        }
    }

    //设置图标
    private void updateVoiceIcon(ChatCommonData data, GifTextHolder holder, int position) {
        boolean isSpeaker = BaseApp.getApplication().isSpeakerMode();
        // The icon animates only when the audio is cached and this message's itemKey equals the
        // top bar's first code.
        if (ImageCacheManager.getCachePath(data) != null && data.itemKey == chatController.getTopBar().getFirstCode()) {
            if (isSpeaker) {
                if (isViewType(position)) {
                    holder.gifView.setImageResource(R.drawable.gif_chat_voice_left);
                } else {
                    holder.gifView.setImageResource(R.drawable.gif_chat_voice_right);
                }
            } else {
                if (isViewType(position)) {
                    holder.gifView.setImageResource(R.drawable.gif_chat_voice_ear_left);
                } else {
                    holder.gifView.setImageResource(R.drawable.gif_chat_voice_ear_right);
                }
            }
            holder.gifView.play();
        } else {
            // For a still row the gif drawable is set and stopped before the static icon replaces
            // it; any exception from stop is ignored, so binding goes on.
            if (isSpeaker) {
                if (isViewType(position)) {
                    holder.gifView.setImageResource(R.drawable.gif_chat_voice_left);
                } else {
                    holder.gifView.setImageResource(R.drawable.gif_chat_voice_right);
                }
                try {
                    holder.gifView.stop();
                } catch (Exception e) {
                }
                if (isViewType(position)) {
                    holder.gifView.setImageResource(R.drawable.ic_chat_listitem_voice_left);
                } else {
                    holder.gifView.setImageResource(R.drawable.ic_chat_listitem_voice_right);
                }
            } else {
                if (isViewType(position)) {
                    holder.gifView.setImageResource(R.drawable.gif_chat_voice_ear_left);
                } else {
                    holder.gifView.setImageResource(R.drawable.gif_chat_voice_ear_right);
                }
                try {
                    holder.gifView.stop();
                } catch (Exception e) {
                }
                if (isViewType(position)) {
                    holder.gifView.setImageResource(R.drawable.ic_chat_listitem_voice_ear_left);
                } else {
                    holder.gifView.setImageResource(R.drawable.ic_chat_listitem_voice_ear_right);
                }
            }
        }

    }

    //设置语音时间
    private void bindTime(ChatCommonData data, GifTextHolder holder, int position) {
        holder.nameView13.setText(data.extraStringB);
    }

    @Override
    public GifTextHolder createHolder() {
        return new GifTextHolder();
    }

    @Override
    public void onItemClick(View view, ChatCommonData data) {
        // A tap does nothing unless there is a cache path and the file at it exists.
        String cachePath = ImageCacheManager.getCachePath(data);
        if (cachePath != null) {
            File file = new File(cachePath);
            if (file.exists()) {
                // Tapping the playing message stops it: the current code goes back to 0 and the
                // media helper is cleared.
                if (data.itemKey == chatController.getTopBar().getFirstCode()) {
                    chatController.getTopBar().setCurrentCode(0L);
                    chatController.getMediaHelper().clear();
                } else {
                    // The previous playing key is saved in a blank ChatCommonData before the
                    // current code switches, so that row can also be passed to addMessage.
                    ChatCommonData oldState = new ChatCommonData();
                    oldState.itemKey = chatController.getTopBar().getFirstCode();

                    chatController.getTopBar().setCurrentCode(data.itemKey);
                    // An unread message from someone else is reported read with attribute value 1
                    // and refreshing is set true; otherwise refreshing is false.
                    if (data.readState == 0
                            && data.accountCode != BaseApp.getApplication().getAccountCode()) {
                        new MessageSender().sendMessageAttribute(data, 1);
                        chatController.getTopBar().setRefreshing(true);
                    } else {
                        chatController.getTopBar().setRefreshing(false);
                    }
                    chatController.getMediaHelper().setText(cachePath);
                    // A saved key of 0 means nothing was playing, so no old row is passed.
                    if (oldState.itemKey != 0) {
                        chatController.getTopBar().addMessage(oldState);
                    }
                }
                // Whether playback stopped or switched, the tapped message is passed to
                // addMessage.
                chatController.getTopBar().addMessage(data);
            }
        }

    }

    public void bindVoiceHolder(ChatCommonData data, GifTextHolder holder, int position) {
        // Logs on every bind.
        DebugUtil.printe("VoiceLayout", "setSubViewHolder");

        // Binds in order: unread dot, progress text from ImageCacheManager, duration text, then
        // the icon.
        updateUnreadDot(data, holder);
        ImageCacheManager.getInstance(this.chatController.getActivity()).showImage(holder.timeView11, data);
        bindTime(data, holder, position);
        updateVoiceIcon(data, holder, position);
    }

    @Override
    public void bindHolder(ChatCommonData data, Object holder, int position) {
        bindVoiceHolder(data, (GifTextHolder) holder, position);
    }

    public void initVoiceViews(GifTextHolder holder, int position, View convertView, ViewGroup parent) {
        holder.gifView = (GifImageView) convertView.findViewById(R.id.chat_voice_gif_iv);
        holder.nameView13 = (TextView) convertView.findViewById(R.id.chat_voice_time_tv);
        holder.timeView11 = (TextView) convertView.findViewById(R.id.chat_image_progress_tv);
        holder.maskView = convertView.findViewById(R.id.v_unread);
    }

    @Override
    public void initHolder(Object holder, int position, View convertView, ViewGroup parent) {
        initVoiceViews((GifTextHolder) holder, position, convertView, parent);
    }

    @Override
    public int getSelfLayoutId() {
        return R.layout.listitem_chat_voice_left;
    }

    @Override
    public int getOtherLayoutId() {
        return R.layout.listitem_chat_voice_right;
    }

    @Override
    public boolean onMessageLongClick(View view, ChatCommonData data) {
        // Returns whatever canTop reports for this message.
        return chatController.getMessageSender().canTop(data);
    }
}

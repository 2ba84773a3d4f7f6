/*
 * Renders a chat row for a pool message. bindItem writes a source line "来自…的鱼塘" with the sender's
 * name coloured and clears the optional text, then fills the icons and description according to
 * msgType, where only 38 and 40 change anything. For type 40, setFishText builds the description
 * from numbers stored under fixed keys in message.extraMapB. Tapping the right image starts
 * PoolMainActivity with the message's extraLongA4 and extraLongA2 values. findViews caches five
 * views per holder.
 */
package com.cytanix.app.chat.item;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.viewholder.DoubleImageHolder;
import com.cytanix.app.chat.layout.ChatMessageLayout;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.pool.PoolMainActivity;
import com.cytanix.app.pool.callback.PoolDisplayUtils;
import com.cytanix.app.pool.callback.PoolLevelConfig;
import com.cytanix.heshan.jingwu.app.R;

public class PoolItemAdapter extends ChatMessageLayout implements View.OnClickListener {
    public PoolItemAdapter(ChatContext context, SparseArray layouts,
            int leftMsgType, int rightMsgType) {
        super(context, layouts, leftMsgType, rightMsgType);
    }

    @Override
    public Object createHolder() {
        return newHolder();
    }

    public DoubleImageHolder newHolder() {
        return new DoubleImageHolder();
    }

    public void bindItem(final ChatCommonData message, final DoubleImageHolder holder, int position) {
        // A fresh listener is attached on every bind and captures this message, so a recycled row
        // opens the activity for the message it currently shows.
        holder.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PoolMainActivity.start(context, message.extraLongA4, message.extraLongA2, 0, 0);
            }
        });

        CytanixString sourceName;
        // When the chat's msgId has type 5, the name is looked up as a member of that chat.
        // Otherwise extraLongA4 is resolved as a plain name.
        if (CodeUtil.getType(chatController.getChatParam().msgId) == 5) {
            sourceName = CytanixApp.getInfoLoader().getMemberName(chatController.getChatParam().msgId
                    , message.extraLongA4);
        } else {
            sourceName = CytanixApp.getInfoLoader().getName(message.extraLongA4);
        }
        String source = String.format("来自%1s的鱼塘", sourceName);
        SpannableStringBuilder style = new SpannableStringBuilder(source);
        // The colour span starts at index 2, just after the two-character prefix "来自", and runs
        // sourceName.length() characters. For example, a three-character name colours indices 2 up
        // to 5, assuming the formatted name has that same length.
        style.setSpan(new ForegroundColorSpan(0xff16a8ef), 2, 2 + sourceName.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        holder.timeView5.setText(style);
        // Both text views are reset before the switch so a recycled view drops text from a
        // previous row. Case 38 then writes fixed text, and case 40 fills nameView7 through
        // setFishText.
        holder.contentView3.setVisibility(View.GONE);
        holder.nameView7.setText("");
        switch (message.msgType) {
        case 38:
            holder.leftImage.setImageResource(R.drawable.ic_pool_unknow);
            holder.contentView3.setVisibility(View.GONE);
            String mInText = "有鱼上钩了";
            holder.nameView7.setText(mInText);
            // In type 38, the current account's own message gets the "up" selector and everyone
            // else's the "down" selector.
            if (BaseApp.getApplication().getAccountCode() == message.accountCode) {
                holder.rightImage.setImageResource(R.drawable.btn_chat_pool_up_selector);
            } else {
                holder.rightImage.setImageResource(R.drawable.btn_chat_pool_down_selector);
            }
            break;
        case 40:
            // The fish icon is chosen from the value under key 786, cast to int. The same value
            // later names the fish in setFishText.
            holder.leftImage.setImageResource(PoolDisplayUtils.getFishIconForCode((int) message.extraMapB.getLong(786)));
            holder.rightImage.setImageResource(R.drawable.btn_chat_pool_down_selector);
            setFishText(message, holder.nameView7);
            break;
        default:
            break;
        }
    }

    @Override
    public void bindHolder(ChatCommonData message, Object holder, int position) {
        bindItem(message, (DoubleImageHolder) holder, position);
    }

    /**
     * 设置出鱼的文本简介。
     */
    private void setFishText(ChatCommonData message, TextView nameView7) {
        // basenum picks the sentence. With 1 or 3 it only sets the suffix. With 5 it writes the
        // release sentence and skips the general one. Any other value uses the general sentence
        // with an empty suffix.
        final int basenum = (int) message.extraMapB.getLong(682);
        String suffix = "";
        String tmpText = "";
        switch (basenum) {
        case 1:
            suffix = "被捞了";
            break;
        case 3:
            suffix = "逃跑了";
            break;
        case 5:
            tmpText = String.format("行善积德,放生了%1s%2sg", PoolDisplayUtils.getLittleFishName((int) message.extraMapB.getLong(786)), message.extraMapB.getLong(4866));
            nameView7.setText(tmpText);
            break;
        default:
            break;
        }
        if (basenum != 5) {
            // The value under key 692 indexes PoolLevelConfig.levelNames, so it must lie inside
            // that array. Key 4866 supplies the number printed before "g". For example, basenum 3
            // makes the text end in "g逃跑了".
            String text = String.format("用%1s钓到%2s%3sg%4s", PoolLevelConfig.levelNames[(int) message.extraMapB.getLong(692)],
                    PoolDisplayUtils.getLittleFishName((int) message.extraMapB.getLong(786)), message.extraMapB.getLong(4866), suffix);
            nameView7.setText(text);
        }

    }

    @Override
    public void initHolder(Object holder, int position, View convertView, ViewGroup parent) {
        findViews((DoubleImageHolder) holder, position, convertView, parent);
    }

    /**
     * These lookups run once per holder. bindItem then only sets content and listeners on the
     * cached views.
     */
    public void findViews(final DoubleImageHolder holder, int position, View convertView, ViewGroup parent) {
        holder.rightImage = (ImageView) convertView.findViewById(R.id.chat_pool_activity_iv);
        holder.leftImage = (ImageView) convertView.findViewById(R.id.chat_pool_fish_iv);
        holder.nameView7 = (TextView) convertView.findViewById(R.id.chat_pool_content_tv);
        holder.timeView5 = (TextView) convertView.findViewById(R.id.chat_pool_name_tv);
        holder.contentView3 = (TextView) convertView.findViewById(R.id.chat_pool_car_tv);
    }

    @Override
    public int getSelfLayoutId() {
        return R.layout.listitem_chat_pool_down_left;
    }

    @Override
    public int getOtherLayoutId() {
        return R.layout.listitem_chat_pool_down_right;
    }

    /**
     * The long-click result is whatever canReport reports for this message.
     */
    @Override
    public boolean onMessageLongClick(View view, ChatCommonData message) {
        return chatController.getMessageSender().canReport(message);
    }

    @Override
    public void onClick(View view) {

    }

}

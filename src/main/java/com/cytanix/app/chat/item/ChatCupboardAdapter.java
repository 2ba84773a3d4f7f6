/*
 * Renders a cupboard card message with an action button, a title, a fish picture and an optional
 * sponsor line. The base layout creates a TextImageTwoHolder, initCupboardViews looks up its
 * views, and bindCupboard fills them per message. The button and the sponsor line are tagged with
 * the message, so onClick can read it back and either submit an award settlement or open the
 * sponsor's detail page.
 */
package com.cytanix.app.chat.item;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.cytanix.app.chat.layout.ChatMessageLayout;
import com.cytanix.app.chat.message.ChatAwardHelper;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.viewholder.TextImageTwoHolder;
import com.cytanix.app.stock.EntityDetailActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 食柜名片项
 *
 */
public class ChatCupboardAdapter extends ChatMessageLayout implements View.OnClickListener {

    public ChatCupboardAdapter(ChatContext chatContext, SparseArray itemLayouts, int selfLayoutType, int otherLayoutType) {
        super(chatContext, itemLayouts, selfLayoutType, otherLayoutType);
    }

    @Override
    public TextImageTwoHolder createHolder() {
        return new TextImageTwoHolder();
    }

    public void bindCupboard(ChatCommonData data, TextImageTwoHolder holder, int position) {
        // The tag lets onClick act on the row's current message; enabling first clears a disabled
        // state left by a recycled row.
        holder.nameView2.setTag(data);
        holder.nameView2.setEnabled(true);

        // The sender never sees the button on their own card; for others, status 1 shows it
        // disabled and gray, and any other status shows it active and red.
        if (data.accountCode == chatController.getApp().getAccountCode()) {
            holder.nameView2.setVisibility(View.GONE);
        } else {
            holder.nameView2.setVisibility(View.VISIBLE);
            if (data.status == 1) {
                holder.nameView2.setEnabled(false);
                holder.nameView2.setBackgroundResource(R.drawable.btn_chat_broadcast_gray_selector);
            } else {
                holder.nameView2.setBackgroundResource(R.drawable.btn_chat_namecard_red_selector);
            }
        }

        holder.contentView2.setText(chatController.getActivity().getResources().getString(R.string.chat_cupboard));

        // The placeholder drawable is set first, then setIcon is asked for the icon of the code
        // derived from groupKey.
        CytanixApp.getInfoLoader().setImageView(holder.pictureView, R.drawable.ic_chat_fishcanon_load);

        long groupKey = CodeUtil.getRealFishCode(data.groupKey);
        CytanixApp.getInfoLoader().setIcon(holder.pictureView, groupKey);

        // A groupCode of 0 hides the sponsor line. Otherwise the text is prefix, name and suffix,
        // and the blue span starts after the two-character prefix and covers name.length()
        // characters; with a three-character name it spans offsets 2 to 5.
        if (data.groupCode != 0) {
            holder.timeView2.setVisibility(View.VISIBLE);
            CytanixString name = CytanixApp.getInfoLoader().getName(data.groupCode);
            SpannableString spannableString = new SpannableString("由\b" + name + "\b倾情提供");
            int color = BaseApp.getApplication().getResources().getColor(R.color.common_blue_color);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            spannableString.setSpan(foregroundColorSpan, "由\b".length(), ("由\b".length() + name.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.timeView2.setText(spannableString);
        } else {
            holder.timeView2.setVisibility(View.GONE);
        }

        // The tag and listener are set even when the line is hidden, so a later bind that shows it
        // needs no extra setup.
        holder.timeView2.setTag(data);
        holder.timeView2.setOnClickListener(this);
    }

    @Override
    public void bindHolder(ChatCommonData data, Object holder, int position) {
        bindCupboard(data, (TextImageTwoHolder) holder, position);
    }

    public void initCupboardViews(TextImageTwoHolder holder, int position, View convertView, ViewGroup parent) {
        holder.nameView2 = (TextView) convertView.findViewById(R.id.chat_jion_tv);
        holder.contentView2 = (TextView) convertView.findViewById(R.id.chat_title_tv);
        holder.pictureView = (ImageView) convertView.findViewById(R.id.chat_fish_iv);
        holder.timeView2 = (TextView) convertView.findViewById(R.id.chat_content_tv);

        // Only the button gets its listener here; the sponsor line's listener is attached in
        // bindCupboard.
        holder.nameView2.setOnClickListener(this);
    }

    @Override
    public void initHolder(Object holder, int position, View convertView, ViewGroup parent) {
        initCupboardViews((TextImageTwoHolder) holder, position, convertView, parent);
    }

    @Override
    public int getSelfLayoutId() {
        return R.layout.listitem_chat_cupboard_left;
    }

    @Override
    public int getOtherLayoutId() {
        return R.layout.listitem_chat_cupboard_right;
    }

    @Override
    public boolean onMessageLongClick(View view, ChatCommonData data) {
        // Returns whatever canSelect reports for this message.
        return chatController.getMessageSender().canSelect(data);
    }

    @Override
    public void onClick(View v) {
        ChatCommonData data = (ChatCommonData) v.getTag();

        // The button submits an award settlement for this message in the current chat; the sponsor
        // line opens EntityDetailActivity with groupCode under extra key "48".
        switch (v.getId()) {
            case R.id.chat_jion_tv:
                ChatAwardHelper chatAwardHelper = new ChatAwardHelper();
                chatAwardHelper.submitAwardSettle(data, chatController.getChatParam().msgId);
                break;
            case R.id.chat_content_tv:
                Intent intent = new Intent(context, EntityDetailActivity.class);
                intent.putExtra("48", data.groupCode);
                context.startActivity(intent);
                break;
        }
    }
}

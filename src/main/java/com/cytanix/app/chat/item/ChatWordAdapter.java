/*
 * Renders text messages with expressions and links, rebuilding @-mention and quote text on each
 * bind. A tap opens a TextDetailDialog for the message, with at most one open from this adapter,
 * and long presses go through a WordLongClickListener created per bind.
 */
package com.cytanix.app.chat.item;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import cn.cytanix.nemo.util.face.ExpressionUtil;
import cn.cytanix.nemo.util.widget.textview.LinkTextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.gift.dialog.TextDetailDialog;
import com.cytanix.app.chat.layout.ChatMessageLayout;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.message.ChatMessageHelper;
import com.cytanix.app.chat.viewholder.LinkTextHolder;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 文字项
 *
 */
public class ChatWordAdapter extends ChatMessageLayout {

    private TextDetailDialog faceDialog;
    /**
     * Read once per adapter from a string resource; Float.parseFloat throws if that string is not
     * a number.
     */
    float faceSize = Float.parseFloat(CytanixApp.getInstance().getResources().getString(R.string.chat_face_static_size));
    /**
     * Put in front of quote text before expression parsing.
     */
    public static String faceTag = "[悄o0o悄]";

    public ChatWordAdapter(ChatContext chatContext, SparseArray itemLayouts, int selfLayoutType, int otherLayoutType) {
        super(chatContext, itemLayouts, selfLayoutType, otherLayoutType);
    }

    /**
     * 为长点击事件设置监听
     */
    private void bindLongClick(LinkTextView view, ChatCommonData message) {
        // A new listener per bind, so a recycled view captures its current message, not an old
        // one.
        view.setOnLongClickListener(new WordLongClickListener(this, message));
    }

    @Override
    public LinkTextHolder createHolder() {
        return new LinkTextHolder();
    }

    @Override
    public void onItemClick(View view, ChatCommonData data) {
        // The previous dialog is dismissed first, so repeated taps do not stack dialogs.
        if (faceDialog != null) {
            faceDialog.dismiss();
            faceDialog = null;
        }
        faceDialog = new TextDetailDialog(context, chatController, data);
        faceDialog.show();
    }

    public void bindTextHolder(ChatCommonData data, LinkTextHolder holder, int position) {
        bindLongClick(holder.linkView, data);

        // ownerAccountA 1 builds @ text; otherwise ownerAccountB 1 builds quote text after
        // faceTag; if neither is 1, the message's existing spannableText is shown. Built text is
        // stored back on the message.
        if (data.ownerAccountA == 1) {
            data.spannableText = ChatMessageHelper.linkify(ExpressionUtil.getExpressionText(ChatMessageHelper.buildAtText(data), faceSize));
        } else if (data.ownerAccountB == 1) {
            String quoteText = ChatMessageHelper.buildQuoteText(data);
            data.spannableText = ChatMessageHelper.linkify(ExpressionUtil.getExpressionText(faceTag + quoteText, faceSize));
        }

        holder.linkView.setText(data.spannableText);
        // A transparent highlight keeps a pressed link from tinting.
        holder.linkView.setHighlightColor(CytanixApp.getInstance().getResources().getColor(R.color.transparent));
    }

    @Override
    public void bindHolder(ChatCommonData data, Object holder, int position) {
        bindTextHolder(data, (LinkTextHolder) holder, position);
    }

    public void initTextViews(LinkTextHolder holder, int position, View convertView, ViewGroup parent) {
        holder.linkView = (LinkTextView) convertView.findViewById(R.id.chat_word_content_tv);
    }

    @Override
    public void initHolder(Object holder, int position, View convertView, ViewGroup parent) {
        initTextViews((LinkTextHolder) holder, position, convertView, parent);
    }

    @Override
    public int getSelfLayoutId() {
        return R.layout.listitem_chat_word_left;
    }

    @Override
    public int getOtherLayoutId() {
        return R.layout.listitem_chat_word_right;
    }

    @Override
    public boolean onMessageLongClick(View view, ChatCommonData data) {
        // Returns whatever canForward reports for this message.
        return chatController.getMessageSender().canForward(data);
    }
}

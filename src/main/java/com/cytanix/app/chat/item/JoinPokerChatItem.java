/*
 * Shows poker system notices in a single fixed layout and handles taps on the row's pool area.
 * createView either reuses a ChatItemViewHolder stored as a view tag keyed by the layout's
 * resource id, or inflates the layout and wires the click listener once. It then attaches the
 * current message to the clickable area and fills in the time, text and icon. onClick reads that
 * message back and, depending on msgType, either asks PokerRequester for the player's cards, with
 * PokerResultCallback handling the reply, or opens Game13DetailActivity.
 */
package com.cytanix.app.chat.item;

import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.layout.AppItemLayout;
import com.cytanix.app.chat.layout.BaseItemLayout;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.poker.PokerRequester;
import com.cytanix.app.chat.poker.result.Game13DetailActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 乐盈系统消息（加入，结束）
 */
public class JoinPokerChatItem extends AppItemLayout implements View.OnClickListener {

    public JoinPokerChatItem(ChatContext chatController, SparseArray<BaseItemLayout> collection, int layoutType) {
        super(chatController, collection, layoutType);
    }

    private void requestPokerResult(ChatCommonData data) {
        // The query uses the owner and base ids from balanceRecord. The answer arrives later in
        // PokerResultCallback, which holds on to this item and the message.
        new PokerRequester().queryPlayerCards(data.balanceRecord.ownerId, data.balanceRecord.baseId, new PokerResultCallback(this, data));
    }

    private void bindTime(ChatCommonData data, ChatItemViewHolder holder) {
        // enabled controls the time label. When it is false the label is set to GONE, so it takes
        // no space in the row.
        if (data.enabled) {
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(data.chatDateText);
        } else {
            holder.timeText.setVisibility(View.GONE);
        }
    }

    private void bindContent(ChatItemViewHolder holder, ChatCommonData data) {
        long chatCode = chatController.getChatParam().msgId;
        // The text comes from SystemNoticeAdapter.getRoundText with the current chat's msgId. The
        // icon is set for the balance record's owner, with ic_default passed as the default
        // drawable.
        holder.contentText.setText(SystemNoticeAdapter.getRoundText(data, chatCode));
        CytanixApp.getInfoLoader().setIcon(holder.fishIcon, data.balanceRecord.ownerId, R.drawable.ic_default);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent, int layoutType) {
        ChatItemViewHolder holder;

        // A recycled view is reused only if it carries a holder under this layout id. Any other
        // recycled view is discarded and the layout is inflated fresh, so the key here must match
        // the one used in setTag below.
        if (convertView != null && convertView.getTag(R.layout.listitem_chat_13poker_join) != null) {
            holder = (ChatItemViewHolder) convertView.getTag(R.layout.listitem_chat_13poker_join);
        } else {
            holder = new ChatItemViewHolder(this);
            convertView = View.inflate(context, R.layout.listitem_chat_13poker_join, null);
            holder.timeText = (TextView) convertView.findViewById(R.id.chat_time_tv);
            holder.contentText = (TextView) convertView.findViewById(R.id.chat_content_tv);
            holder.fishIcon = (ImageView) convertView.findViewById(R.id.chat_fish_iv);
            holder.nextIcon = (ImageView) convertView.findViewById(R.id.chat_next_iv);
            holder.poolLayout = convertView.findViewById(R.id.chat_pool_system_llyt);

            // The listener is attached once per inflated view, and this item is the listener. The
            // row's message reaches onClick through the tag set on each bind.
            holder.poolLayout.setOnClickListener(this);
            convertView.setTag(R.layout.listitem_chat_13poker_join, holder);
        }

        ChatCommonData data = chatController.getTopBar().getMessage(position);
        // The tag is set again on every bind, so a click on a recycled view always reads the
        // message currently at this position.
        holder.poolLayout.setTag(data);
        bindTime(data, holder);
        bindContent(holder, data);

        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chat_pool_system_llyt:    //跳转查看结果
                ChatCommonData data = (ChatCommonData) v.getTag();
                // msgType 36 and 40 both request the player's cards. 39 opens the detail screen
                // with the chat msgId and styleConfig. Any other type does nothing on a tap.
                if (data.msgType == 36) {
                    requestPokerResult(data);
                } else if (data.msgType == 39) {
                    Intent intent = new Intent(chatController.getActivity(), Game13DetailActivity.class);
                    intent.putExtra("group", chatController.getChatParam().msgId);
                    intent.putExtra("chat_msg_data", data.styleConfig);
                    chatController.getActivity().startActivity(intent);
                } else if (data.msgType == 40) {
                    requestPokerResult(data);
                }
                break;
        }
    }

}

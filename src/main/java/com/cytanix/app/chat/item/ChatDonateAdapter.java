/*
 * Renders a system row saying a member donated grams of fish and, when any were drawn, how many
 * explosives they got. createView reuses or inflates the row with its ChatDonateHolder, fetches
 * the message for the position from the top bar, then bindTime toggles the timestamp and
 * bindDonate writes the donation and explosive lines.
 */
package com.cytanix.app.chat.item;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.CytanixString;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.layout.AppItemLayout;
import com.cytanix.app.chat.layout.BaseItemLayout;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 捐赠消息(xx捐了xx克鱼，随机获得xx份炸药)
 *
 */
public class ChatDonateAdapter extends AppItemLayout implements View.OnClickListener {

    public ChatDonateAdapter(ChatContext chatContext, SparseArray<BaseItemLayout> itemLayouts, int selfLayoutType) {
        super(chatContext, itemLayouts, selfLayoutType);
    }

    //设置历史消息的时间显示
    private void bindTime(ChatCommonData message, ChatDonateHolder holder) {
        if (message.enabled) {
            holder.timeView.setVisibility(View.VISIBLE);
            holder.timeView.setText(message.chatDateText);
        } else {
            holder.timeView.setVisibility(View.GONE);
        }
    }

    private void bindDonate(ChatCommonData message, ChatDonateHolder holder) {
        // Only extraLongD2 200 with msgType 42 is shown as a donation; other pairs write a
        // fallback with both values into the donation line and leave the explosive layout as it
        // was.
        if (message.extraLongD2 == 200L && message.msgType == 42) {
            CytanixString name;
            // Chats whose msgId has type 5 resolve the name among the chat's members; others use
            // the account-wide name.
            if (CodeUtil.getType(chatController.getChatParam().msgId) == 5) {
                name = CytanixApp.getInfoLoader().getMemberName(chatController.getChatParam().msgId, message.accountCode);
            } else {
                name = CytanixApp.getInfoLoader().getName(message.accountCode);
            }
            holder.donateView.setText(name + "捐了" + message.extraValueB + "克鱼");
            // extraLongB3 holds the explosive count: 3 shows the line ending "随机获得3份炸药", while 0
            // or a negative value hides the whole layout.
            if (message.extraLongB3 > 0) {
                holder.bombView.setText(name + "随机获得" + message.extraLongB3 + "份炸药");
                holder.bombLayout.setVisibility(View.VISIBLE);
            } else {
                holder.bombLayout.setVisibility(View.GONE);
            }
        } else {
            holder.donateView.setText("未处理消息msgClass：" + message.extraLongD2 + ",msgtype:" + message.msgType);
        }
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent, int type) {
        ChatDonateHolder holder;
        // The holder is kept under the layout id as tag key; a view lacking it is inflated anew.
        if (convertView == null || convertView.getTag(R.layout.listitem_chat_donate_fish) == null) {
            holder = new ChatDonateHolder(this);
            convertView = View.inflate(context, R.layout.listitem_chat_donate_fish, null);
            holder.timeView = (TextView) convertView.findViewById(R.id.chat_time_tv);
            holder.donateView = (TextView) convertView.findViewById(R.id.chat_donate_tv);
            holder.bombView = (TextView) convertView.findViewById(R.id.chat_bomb_tv);
            holder.bombLayout = (LinearLayout) convertView.findViewById(R.id.chat_bomb_llyt);
            convertView.setTag(R.layout.listitem_chat_donate_fish, holder);
        } else {
            holder = (ChatDonateHolder) convertView.getTag(R.layout.listitem_chat_donate_fish);
        }

        ChatCommonData message = chatController.getTopBar().getMessage(position);
        bindTime(message, holder);
        bindDonate(message, holder);
        return convertView;
    }

    @Override
    public void onClick(View v) {

    }
}

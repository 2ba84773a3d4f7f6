/*
 * Renders a system row announcing that a member got a cleaning fish and soil. createView reuses or
 * inflates the row and its ChatCleanHolder, fetches the message for the position from the top bar,
 * then bindTitle shows or hides the timestamp and bindContent writes the announcement.
 */
package com.cytanix.app.chat.item;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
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
 * 清洁消息(获得一条清洁鱼,一方土)
 *
 */
public class ChatCleanAdapter extends AppItemLayout implements View.OnClickListener {

    public ChatCleanAdapter(ChatContext chatContext, SparseArray<BaseItemLayout> itemLayouts, int selfLayoutType) {
        super(chatContext, itemLayouts, selfLayoutType);
    }

    //设置历史消息的时间显示
    private void bindTitle(ChatCommonData message, ChatCleanHolder holder) {
        // The timestamp shows only when the message's enabled flag is set; otherwise it is GONE,
        // so a recycled row does not keep an old date.
        if (message.enabled) {
            holder.timeView.setVisibility(View.VISIBLE);
            holder.timeView.setText(message.chatDateText);
        } else {
            holder.timeView.setVisibility(View.GONE);
        }
    }

    private void bindContent(ChatCommonData message, ChatCleanHolder holder) {
        // Only extraLongD2 of 200 together with msgType 49 gives the announcement; any other pair
        // shows a fallback naming both values, e.g. 100 and 49 gives
        // "未处理消息msgClass：100,msgtype:49".
        if (message.extraLongD2 == 200L && message.msgType == 49) {
            CytanixString name;
            // When the chat's msgId has type 5 the sender's name is looked up among that chat's
            // members; otherwise the account-wide name is used.
            if (CodeUtil.getType(chatController.getChatParam().msgId) == 5) {
                name = CytanixApp.getInfoLoader().getMemberName(chatController.getChatParam().msgId, message.accountCode);
            } else {
                name = CytanixApp.getInfoLoader().getName(message.accountCode);
            }
            holder.contentView.setText(name + "获得一条清洁鱼,一方土");
        } else {
            holder.contentView.setText("未处理消息msgClass：" + message.extraLongD2 + ",msgtype:" + message.msgType);
        }
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent, int type) {
        ChatCleanHolder holder;
        // The holder is kept under the layout id as tag key, so a recycled view inflated for
        // another item type has no such tag and is inflated anew instead of being cast wrongly.
        if (convertView == null || convertView.getTag(R.layout.listitem_chat_clean_fish) == null) {
            holder = new ChatCleanHolder(this);
            convertView = View.inflate(context, R.layout.listitem_chat_clean_fish, null);
            holder.timeView = (TextView) convertView.findViewById(R.id.chat_time_tv);
            holder.contentView = (TextView) convertView.findViewById(R.id.chat_content_tv);
            convertView.setTag(R.layout.listitem_chat_clean_fish, holder);
        } else {
            holder = (ChatCleanHolder) convertView.getTag(R.layout.listitem_chat_clean_fish);
        }

        ChatCommonData message = chatController.getTopBar().getMessage(position);
        bindTitle(message, holder);
        bindContent(message, holder);
        return convertView;
    }

    @Override
    public void onClick(View v) {

    }
}

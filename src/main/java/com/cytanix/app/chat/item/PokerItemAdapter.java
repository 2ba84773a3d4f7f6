/*
 * Renders a chat row with a single action button. The button's label ("查", "抢" or "出"), background
 * and enabled state come from the message's readState and from whether the current account sent
 * the message. findViews looks the views up once per holder and installs one click listener, which
 * reads the bound message from the button's tag, so bindItem must set that tag on every bind. A
 * tap disables the button and calls PokerRequester.fetchCards or joinGame. The ResultCallback then
 * passes the returned code to applyPokerState, which restyles the button and, for most codes,
 * calls MessageSender.sendMessageCount with a new count.
 */
package com.cytanix.app.chat.item;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.viewholder.ThreeTextImageHolder;
import com.cytanix.app.chat.layout.ChatMessageLayout;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.message.MessageSender;
import com.cytanix.app.chat.poker.PokerRequester;
import com.cytanix.app.chat.poker.ResultCallback;
import com.cytanix.heshan.jingwu.app.R;

public class PokerItemAdapter extends ChatMessageLayout {
    public PokerItemAdapter(ChatContext context, SparseArray layouts,
            int leftMsgType, int rightMsgType) {
        super(context, layouts, leftMsgType, rightMsgType);
    }

    @Override
    public Object createHolder() {
        return newHolder();
    }

    public ThreeTextImageHolder newHolder() {
        return new ThreeTextImageHolder();
    }

    /**
     * The shared click listener reads the message from this tag, so storing the current message
     * here keeps a recycled holder from acting on the message it showed before.
     */
    public void bindItem(final ChatCommonData message, final ThreeTextImageHolder holder, int position) {
        holder.titleView.setTag(message);

        // readState 1 and 3 get the green background and 2 gets the gray one, but every branch
        // leaves the button enabled. Any other value, such as 0, is labelled by sender: the
        // current account's own message shows "查" and anyone else's shows "抢".
        if (message.readState == 1) {
            holder.titleView.setEnabled(true);
            holder.titleView.setText("查");
            holder.titleView.setBackgroundResource(R.drawable.btn_chat_13poker_green_selector);
        } else if (message.readState == 2) {
            holder.titleView.setEnabled(true);
            holder.titleView.setText("抢");
            holder.titleView.setBackgroundResource(R.drawable.btn_chat_13poker_gray_selector);
        } else if (message.readState == 3) {
            holder.titleView.setEnabled(true);
            holder.titleView.setText("出");
            holder.titleView.setBackgroundResource(R.drawable.btn_chat_13poker_green_selector);
        } else {
            // applyPokerState's matching fallback labels another sender's message "出" rather than
            // the "抢" chosen here.
            if (message.accountCode == chatController.getApp().getAccountCode()) {
                holder.titleView.setText("查");
            } else {
                holder.titleView.setText("抢");
            }
            holder.titleView.setEnabled(true);
            holder.titleView.setBackgroundResource(R.drawable.btn_chat_13poker_green_selector);
        }
    }

    @Override
    public void bindHolder(ChatCommonData message, Object holder, int position) {
        bindItem(message, (ThreeTextImageHolder) holder, position);
    }

    @Override
    public void initHolder(Object holder, int position, View convertView, ViewGroup parent) {
        findViews((ThreeTextImageHolder) holder, position, convertView, parent);
    }

    public void findViews(final ThreeTextImageHolder holder, int position, View convertView, ViewGroup parent) {
        holder.titleView = (TextView) convertView.findViewById(R.id.chat_jion_tv);
        holder.timeView4 = (TextView) convertView.findViewById(R.id.chat_title_tv);
        holder.timeView4.setVisibility(View.INVISIBLE);
        holder.nameView6 = (TextView) convertView.findViewById(R.id.chat_content_tv);
        holder.imageView = (ImageView) convertView.findViewById(R.id.chat_fish_iv);

        // The listener is created once per holder and outlives any single bind, which is why it
        // takes the message from the view's tag instead of capturing one.
        holder.titleView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The button is disabled and grayed before the request starts, so further taps are
                // ignored until applyPokerState re-enables it and one tap sends one request.
                holder.titleView.setBackgroundResource(R.drawable.btn_chat_13poker_gray_selector);
                holder.titleView.setEnabled(false);
                ChatCommonData message = (ChatCommonData) v.getTag();
                // readState 1, or readState 0 on the current account's own message, fetches cards.
                // Every other case, including readState 2 and 3, goes to joinGame.
                if (message.readState == 1 || (message.accountCode == chatController
                        .getApp().getAccountCode() && message.readState == 0)) {
                    requestPokerCards(holder, message);
                } else {
                    requestTakePoker(holder, message);
                }
            }

        });
    }

    /**
     * Passes the owner and base ids from message.balanceRecord, plus the message itself, to
     * joinGame. The callback hands the result code to applyPokerState with the same holder and
     * message captured here.
     */
    private void requestTakePoker(final ThreeTextImageHolder holder, final ChatCommonData message) {
        new PokerRequester().joinGame(message.balanceRecord.ownerId, message.balanceRecord.baseId,
                new ResultCallback() {
                    @Override
                    public void onResult(int code) {
                        applyPokerState(holder, message, code);
                    }
                }, message);
    }

    /**
     * Same flow as requestTakePoker, but it calls fetchCards and does not pass the message along.
     */
    private void requestPokerCards(final ThreeTextImageHolder holder, final ChatCommonData message) {
        new PokerRequester().fetchCards(message.balanceRecord.ownerId, message.balanceRecord.baseId,
                new ResultCallback() {
                    @Override
                    public void onResult(int code) {
                        applyPokerState(holder, message, code);
                    }
                });
    }

    /**
     * Code 0 repeats bindItem's styling for readState 1 to 3. The other codes ignore readState and
     * set the button from the code alone. readState is read as it stands on the message object.
     */
    private void applyPokerState(final ThreeTextImageHolder holder, final ChatCommonData message, int code) {
        if (code == 0) {
            if (message.readState == 1) {
                holder.titleView.setEnabled(true);
                holder.titleView.setText("查");
                holder.titleView.setBackgroundResource(R.drawable.btn_chat_13poker_green_selector);
            } else if (message.readState == 2) {
                holder.titleView.setEnabled(true);
                holder.titleView.setText("抢");
                holder.titleView.setBackgroundResource(R.drawable.btn_chat_13poker_gray_selector);
            } else if (message.readState == 3) {
                holder.titleView.setEnabled(true);
                holder.titleView.setText("出");
                holder.titleView.setBackgroundResource(R.drawable.btn_chat_13poker_green_selector);
            } else {
                if (message.accountCode == chatController.getApp().getAccountCode()) {
                    holder.titleView.setText("查");
                } else {
                    holder.titleView.setText("出");
                }
                holder.titleView.setEnabled(true);
                holder.titleView.setBackgroundResource(R.drawable.btn_chat_13poker_green_selector);
                // Example: with code 0 and readState 0, another sender's message shows "出" and
                // calls sendMessageCount(message, 3), while the current account's own message
                // shows "查" and sends nothing.
                if (message.readState == 0 && message.accountCode != chatController.getApp().getAccountCode()) {
                    new MessageSender().sendMessageCount(message, 3);
                }
            }
        } else if (code == 552) {
            holder.titleView.setEnabled(false);
            holder.titleView.setText("抢");
            new MessageSender().sendMessageCount(message, 2);
            holder.titleView.setBackgroundResource(R.drawable.btn_chat_13poker_gray_selector);
        } else if (code == 532) {
            holder.titleView.setEnabled(false);
            holder.titleView.setText("抢");
            new MessageSender().sendMessageCount(message, 2);
            holder.titleView.setBackgroundResource(R.drawable.btn_chat_13poker_gray_selector);
        } else {
            holder.titleView.setEnabled(true);
            holder.titleView.setText("抢");
            new MessageSender().sendMessageCount(message, 0);
            holder.titleView.setBackgroundResource(R.drawable.btn_chat_13poker_green_selector);
        }
    }

    /**
     * Messages from the current account use the "_left" layout and others the "_right" one.
     */
    @Override
    public int getSelfLayoutId() {
        return R.layout.listitem_chat_13poker_left;
    }

    @Override
    public int getOtherLayoutId() {
        return R.layout.listitem_chat_13poker_right;
    }

    /**
     * The long-click result is whatever canPin reports for this message.
     */
    @Override
    public boolean onMessageLongClick(View view, ChatCommonData message) {
        return chatController.getMessageSender().canPin(message);
    }
}

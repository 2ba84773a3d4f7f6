/*
 * Renders a game-result row: a header giving the number of rounds from message.styleConfig.total,
 * then up to four player slots, each with a name, a score, a divider and a container. findViews
 * caches the views for slots 0 to 3 once per holder. On each bind, bindPlayers shows or hides each
 * slot according to styleConfig.stamps, writes player names through the info loader and fills
 * scores from styleConfig.scores.
 */
package com.cytanix.app.chat.item;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.viewholder.GridRowHolder;
import com.cytanix.app.chat.layout.ChatMessageLayout;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.heshan.jingwu.app.R;

public class ResultItemAdapter extends ChatMessageLayout {
    public ResultItemAdapter(ChatContext context, SparseArray layouts,
            int leftMsgType, int rightMsgType) {
        super(context, layouts, leftMsgType, rightMsgType);
    }

    @Override
    public Object createHolder() {
        return newHolder();
    }

    public GridRowHolder newHolder() {
        return new GridRowHolder();
    }

    public void bindItem(ChatCommonData message, GridRowHolder holder, int position) {
        // The chat's msgId, held in a local named accountCode, goes to bindPlayers, where its type
        // decides whether names are looked up as chat members.
        long accountCode = chatController.getChatParam().msgId;

        // For example, a total of 5 gives "游戏结束(共5局)".
        final String finalString = "游戏结束(共" + message.styleConfig.total + "局)";
        holder.headerView.setText(finalString);

        bindPlayers(message, holder, accountCode);
    }

    @Override
    public void bindHolder(ChatCommonData message, Object holder, int position) {
        bindItem(message, (GridRowHolder) holder, position);
    }

    @Override
    public void initHolder(Object holder, int position, View convertView, ViewGroup parent) {
        findViews((GridRowHolder) holder, position, convertView, parent);
    }

    public void findViews(final GridRowHolder holder, int position, View convertView, ViewGroup parent) {
        holder.headerView = (TextView) convertView.findViewById(R.id.chat_content_tv);
        holder.dateView = (TextView) convertView.findViewById(R.id.chat_award_jion_tv);
        holder.nameView5 = (TextView) convertView.findViewById(R.id.chat_end_tv);
        holder.summaryView = (TextView) convertView.findViewById(R.id.chat_continue_tv);

        // Only slots 0 to 3 are filled here, so bindPlayers needs at most four entries in stamps
        // and in scores.
        holder.cellTexts[0] = (TextView) convertView.findViewById(R.id.chat_name_tv1);
        holder.cellSubTexts[0] = (TextView) convertView.findViewById(R.id.chat_score_tv1);
        holder.cellViews[0] = convertView.findViewById(R.id.div00);
        holder.cellContainers[0] = (LinearLayout) convertView.findViewById(R.id.llyt00);

        holder.cellTexts[1] = (TextView) convertView.findViewById(R.id.chat_name_tv2);
        holder.cellSubTexts[1] = (TextView) convertView.findViewById(R.id.chat_score_tv2);
        holder.cellViews[1] = convertView.findViewById(R.id.div01);
        holder.cellContainers[1] = (LinearLayout) convertView.findViewById(R.id.llyt01);

        holder.cellTexts[2] = (TextView) convertView.findViewById(R.id.chat_name_tv3);
        holder.cellSubTexts[2] = (TextView) convertView.findViewById(R.id.chat_score_tv3);
        holder.cellViews[2] = convertView.findViewById(R.id.div02);
        holder.cellContainers[2] = (LinearLayout) convertView.findViewById(R.id.llyt02);

        holder.cellTexts[3] = (TextView) convertView.findViewById(R.id.chat_name_tv4);
        holder.cellSubTexts[3] = (TextView) convertView.findViewById(R.id.chat_score_tv4);
        holder.cellViews[3] = convertView.findViewById(R.id.div03);
        holder.cellContainers[3] = (LinearLayout) convertView.findViewById(R.id.llyt03);
    }

    private void bindPlayers(ChatCommonData message, GridRowHolder holder, long accountCode) {
        // stamps and scores are walked separately, each up to its own length. A null array leaves
        // that part of the row as a previous bind set it.
        long[] players = message.styleConfig.stamps;

        if (null != players) {
            final int playerCount = players.length;
            for (int i = 0; i < playerCount; i++) {
                // 空位隐藏
                if (players[i] == 0) {
                    holder.cellViews[i].setVisibility(View.GONE);
                    holder.cellContainers[i].setVisibility(View.GONE);
                } else {
                    holder.cellViews[i].setVisibility(View.VISIBLE);
                    holder.cellContainers[i].setVisibility(View.VISIBLE);
                }

                // Each entry's name is set even when it is 0 and its slot is hidden. In a chat
                // whose msgId has type 5, names are resolved as members of that chat.
                if (CodeUtil.getType(accountCode) == 5) {
                    CytanixApp.getInfoLoader().setMemberName(holder.cellTexts[i], accountCode, players[i], 0.0f);
                } else {
                    CytanixApp.getInfoLoader().setName(holder.cellTexts[i], players[i], 0.0f);
                }
            }
        }

        final int[] cellScores = message.styleConfig.scores;
        if (null != cellScores) {
            final int roundCount = cellScores.length;
            for (int i = 0; i < roundCount; i++) {
                String text = "";
                // Only positive scores get a plus sign: 12 gives "+12L", 0 gives "0L", and -7
                // gives "-7L", since a negative number's minus comes from string concatenation.
                if (cellScores[i] > 0) {
                    text = "+" + cellScores[i] + "L";
                } else {
                    text = cellScores[i] + "L";
                }
                holder.cellSubTexts[i].setText(text);
            }
        }
    }

    /**
     * Messages from the current account use the "_left" result layout and others the "_right" one.
     */
    @Override
    public int getSelfLayoutId() {
        return R.layout.listitem_chat_13poker_result_left;
    }

    @Override
    public int getOtherLayoutId() {
        return R.layout.listitem_chat_13poker_result_right;
    }

    /**
     * The long-click result is whatever canPin reports for this message.
     */
    @Override
    public boolean onMessageLongClick(View view, ChatCommonData message) {
        return chatController.getMessageSender().canPin(message);
    }
}

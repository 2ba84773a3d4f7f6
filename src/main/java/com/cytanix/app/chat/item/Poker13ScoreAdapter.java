/*
 * Renders the score-only result row of a thirteen-card poker round. The row has a header with the
 * first listed player's name in blue and the round number, up to four name and score pairs, and
 * detail, end and continue buttons. It follows the same flow as Poker13CardsAdapter without card
 * images: initHolder finds the views and makes this adapter the buttons' listener, bindHolder tags
 * the buttons with the message and fills the header, button state and rows, and onClick dispatches
 * by view id. Ending and continuing use ScoreEndDialogClickListener and
 * ScoreContinueResultCallback in place of the card variant's classes.
 */
package com.cytanix.app.chat.item;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.AndroidUtil;
import cn.cytanix.nemo.util.CodeUtil;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.viewholder.GridRowHolder;
import com.cytanix.app.chat.layout.BaseItemLayout;
import com.cytanix.app.chat.layout.ChatMessageLayout;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.message.ChatMessageHelper;
import com.cytanix.app.chat.poker.PokerRequester;
import com.cytanix.app.chat.poker.result.Game13DetailActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 十三张结果消息(只显示名字和积分)
 */
public class Poker13ScoreAdapter extends ChatMessageLayout<GridRowHolder> implements View.OnClickListener { 

	/**
	 * Same flow as the 13-card result adapter, but each player row shows only a name and a score.
	 */
	public Poker13ScoreAdapter(ChatContext context, SparseArray<BaseItemLayout> array, int createTip, int beginTip) {
		super(context, array, createTip, beginTip);
	}

	// {{ 界面设置方法
	@Override
	public int getSelfLayoutId() {
		return R.layout.listitem_chat_13poker_result2_left;
	}

	@Override
	public int getOtherLayoutId() {
		return R.layout.listitem_chat_13poker_result2_right;
	}

	@Override
	public GridRowHolder createHolder() {
		// A new GridRowHolder is made per row, and initHolder fills its fields.
		return new GridRowHolder();
	}

	@Override
	public void initHolder(GridRowHolder holder, int pos, View convertView, ViewGroup parent) {
		holder.headerView = (TextView) convertView.findViewById(R.id.chat_content_tv);
		// dateView is the detail button; onClick tells the three buttons apart by id, not by
		// field.
		holder.dateView = (TextView) convertView.findViewById(R.id.chat_award_jion_tv);
		// Here the end button is nameView5 and summaryView is the continue button. onClick
		// dispatches on the view ids.
		holder.nameView5 = (TextView) convertView.findViewById(R.id.chat_end_tv);
		holder.summaryView = (TextView) convertView.findViewById(R.id.chat_continue_tv);
		// The layout holds exactly four name and score pairs, which caps the number of players
		// this row can show.
		holder.cellTexts[0] = (TextView) convertView.findViewById(R.id.chat_name_tv1);
		holder.cellSubTexts[0] = (TextView) convertView.findViewById(R.id.chat_score_tv1);
		holder.cellTexts[1] = (TextView) convertView.findViewById(R.id.chat_name_tv2);
		holder.cellSubTexts[1] = (TextView) convertView.findViewById(R.id.chat_score_tv2);
		holder.cellTexts[2] = (TextView) convertView.findViewById(R.id.chat_name_tv3);
		holder.cellSubTexts[2] = (TextView) convertView.findViewById(R.id.chat_score_tv3);
		holder.cellTexts[3] = (TextView) convertView.findViewById(R.id.chat_name_tv4);
		holder.cellSubTexts[3] = (TextView) convertView.findViewById(R.id.chat_score_tv4);
		// llyt_end holds the end and continue buttons that bindHolder and setContinueState show or
		// hide.
		holder.container = (LinearLayout) convertView.findViewById(R.id.llyt_end);

		// The listeners are set once per inflated row; only the tags change on each bind.
		holder.dateView.setOnClickListener(this);
		holder.nameView5.setOnClickListener(this);
		holder.summaryView.setOnClickListener(this);
	}

	@Override
	public void bindHolder(ChatCommonData data, GridRowHolder holder, int pos) {
		
		// Every button carries the message as its tag so onClick can read it back from the tapped
		// view.
		holder.dateView.setTag(data);
		holder.summaryView.setTag(data);
		holder.nameView5.setTag(data);
		
		// The chat's msgId is the group code for name lookups, for the type check in bindPlayers
		// and for the detail and continue actions.
		long groupCode = chatController.getChatParam().msgId;
		// playerCodes[0] is required, and a null name is rendered as the text "null".
		String nameStr = "" + CytanixApp.getInfoLoader().getMemberName(groupCode, data.styleConfig.stamps[0]);
		// For total 5 the tip is 第5局结束, shown right after the blue name.
		String tip = "第" + data.styleConfig.total + "局结束";
		SpannableString ss = new SpannableString(nameStr + tip);
		int nameColor = context.getResources().getColor(R.color.common_blue_color);
		ForegroundColorSpan fcsBlue = new ForegroundColorSpan(nameColor);
		// The colour covers only the name at the start of the text, from 0 to nameStr.length().
		ss.setSpan(fcsBlue, "".length(), "".length() + nameStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.headerView.setText(ss);
		
		boolean isSelfInList = ChatMessageHelper.isSelfInList(data);
		// Visibility is set in both branches, because recycled rows keep their previous state.
		if (isSelfInList) {
			holder.container.setVisibility(View.VISIBLE);
			// This call must follow the VISIBLE call, since state 2 turns the container back off.
			setContinueState(data, holder, groupCode);
		} else {
			holder.container.setVisibility(View.GONE);
		}
		// Names and scores are filled whether or not the viewer is listed.
		bindPlayers(data, holder, groupCode);
		
	}
	// }}
	
	@Override
	public boolean onMessageLongClick(View v, ChatCommonData data) {
		return chatController.getMessageSender().canMark(data);
	}
	
	/** 
	 * 根据继续状态设置结束和继续按钮
	 */
	private void setContinueState(ChatCommonData data, GridRowHolder holder, long groupCode) {

		// readState 1 disables ending, and 2 also hides the row. Any other value re-enables ending
		// and shows continue.
		if (data.readState == 1) {
			holder.summaryView.setText("查看");
			holder.nameView5.setEnabled(false);
		} else if (data.readState == 2) {
			holder.container.setVisibility(View.GONE);
			holder.summaryView.setText("查看");
			holder.nameView5.setEnabled(false);
		} else {
			// Re-enabling is explicit because a recycled row may still be disabled from an earlier
			// state 1 or 2 message.
			holder.nameView5.setEnabled(true);
			holder.summaryView.setText("继续");
		}

	}
	
	/**
	 * Names come from stamps and scores from scores. Each array is null-checked and looped on its
	 * own length, with entry i going to row i.
	 */
	private void bindPlayers(ChatCommonData data, GridRowHolder holder, long groupCode) {
		// 绑定名字，类型5时显示群成员名
		long[] mArr = data.styleConfig.stamps;
		if (mArr!=null) {
			// More than four player codes would overflow the cellTexts array.
			for (int i = 0, len = mArr.length; i < len; i++) {
				// Type 5 chat codes get the member name inside the group; others get the account's
				// plain name.
				if (CodeUtil.getType(groupCode) == 5) {
					CytanixApp.getInfoLoader().setMemberName(holder.cellTexts[i], groupCode, mArr[i], 0);
				} else {
					CytanixApp.getInfoLoader().setName(holder.cellTexts[i], mArr[i], 0);
				}
			}
		}
		// 绑定积分情况
		int[] lArr = data.styleConfig.scores;
		if (lArr != null) {
			// The scores array is indexed separately from the players and must not exceed four
			// entries.
			for (int i = 0, len = lArr.length; i < len; i++) {
				String step = "";
				// Only positive scores get a plus sign. For example, -2 shows as "-2L" and 0 shows
				// as "0L".
				if (lArr[i]>0) {
					step = "+"+lArr[i] + "L";
				} else {
					step = lArr[i] + "L";
				}
				holder.cellSubTexts[i].setText(step);
			}
		}
		
	}

	@Override
	public void onClick(final View v) { // 包括详情、结束和继续
		// Rapid repeated taps are dropped to avoid duplicate requests.
		if (AndroidUtil.isFastClick()) {
			return;
		}
		// The tag comes from the latest bindHolder, so it is the message now shown in this row.
		final ChatCommonData data = (ChatCommonData) v.getTag();
		switch (v.getId()) {
		case R.id.chat_award_jion_tv:
			// The detail screen gets the group code under group and the whole styleConfig under
			// chat_msg_data.
			Intent intent = new Intent(chatController.getActivity(), Game13DetailActivity.class);
			intent.putExtra("group", chatController.getChatParam().msgId);
			intent.putExtra("chat_msg_data", data.styleConfig);
			// The screen is started from the chat's host activity rather than a view context.
			chatController.getActivity().startActivity(intent);
			break;
		case R.id.chat_end_tv:
			ConfigurableDialog dialog = new ConfigurableDialog(chatController.getActivity(), 1);
			dialog.setHint("是否结束该游戏");
			// The end request is sent only when OK is tapped in this dialog.
			dialog.setOkClickListener(new ScoreEndDialogClickListener(this, data, v, dialog));
			break;
		case R.id.chat_continue_tv: // 同意继续
			// The callback keeps the tapped view so it can hide the button row when the code says
			// the game has ended.
			new PokerRequester().loadRound(data.styleConfig.stamps[0], data.styleConfig.sequence, new ScoreContinueResultCallback(this, data, v), chatController.getChatParam().msgId);
			break;
		default:
			break;
		}
	}

}
